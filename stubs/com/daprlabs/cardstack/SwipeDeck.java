// Stand-in for the SwipeDeck card view library (served by no registry here): a small working
// replacement. It stacks the adapter's cards, position 0 on top; a horizontal drag past a third of
// its width swipes the top card off to that side, a shorter one puts it back.
package com.daprlabs.cardstack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class SwipeDeck extends FrameLayout {
    private static final int CARDS_SHOWN = 3;

    private Adapter adapter;
    private SwipeEventCallback eventCallback;
    private int topPosition;
    private int leftImage;
    private int rightImage;
    private float downX;
    private boolean dragging;
    private final int touchSlop;

    public SwipeDeck(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        topPosition = 0;
        showCards();
    }

    public void setEventCallback(SwipeEventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    public void setLeftImage(int imageResId) {
        leftImage = imageResId;
    }

    public void setRightImage(int imageResId) {
        rightImage = imageResId;
    }

    private void showCards() {
        removeAllViews();
        for (int i = Math.min(topPosition + CARDS_SHOWN, adapter.getCount()) - 1; i >= topPosition; i--) {
            addView(adapter.getView(i, null, this));
        }
    }

    private View topCard() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return handle(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The down event has already passed onInterceptTouchEvent.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) handle(event);
        return true;
    }

    /** Follows one gesture; returns true once it is a drag, so the deck takes it from the card. */
    private boolean handle(MotionEvent event) {
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                if (eventCallback != null) eventCallback.cardActionDown();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dx) > touchSlop && topCard() != null) dragging = true;
                if (dragging) drag(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (eventCallback != null) eventCallback.cardActionUp();
                if (dragging) release(dx);
                dragging = false;
                break;
        }
        return dragging;
    }

    private void drag(float dx) {
        View card = topCard();
        card.setTranslationX(dx);
        show(card, leftImage, dx < 0);
        show(card, rightImage, dx > 0);
    }

    private void release(float dx) {
        if (Math.abs(dx) < getWidth() / 3f) {
            drag(0);
            return;
        }
        int position = topPosition++;
        // The swiped card leaves at once and the stack is rebuilt from the adapter with no fly-off
        // animation, unlike the library, which animates the card off the screen.
        showCards();
        if (eventCallback == null) return;
        if (dx < 0) eventCallback.cardSwipedLeft(position);
        else eventCallback.cardSwipedRight(position);
        if (topPosition >= adapter.getCount()) eventCallback.cardsDepleted();
    }

    private static void show(View card, int id, boolean shown) {
        View image = id == 0 ? null : card.findViewById(id);
        if (image != null) image.setVisibility(shown ? VISIBLE : INVISIBLE);
    }

    public interface SwipeEventCallback {
        void cardSwipedLeft(int position);

        void cardSwipedRight(int position);

        void cardsDepleted();

        void cardActionDown();

        void cardActionUp();
    }
}
