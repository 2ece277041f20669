/*
 * Fills a RecyclerView with font preview rows, one per string in fonts, each showing a numbered
 * sample label in that font. onBindViewHolder uses DashboardActivity.lang to choose how the
 * typeface is obtained. For "english" it loads a bundled asset file at once. For "hindi" it asks
 * the Google Play services font provider and finishes the row in a callback. Provider lookups
 * share one lazily created background Handler kept in mHandler. A tap on a row hands the row's
 * current typeface and position to the registered OnTClickLIstner through onClickfont.
 */
package photoeditor.goodthoughts.inspirational.beststatus.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import photoeditor.goodthoughts.inspirational.beststatus.DashboardActivity;
import photoeditor.goodthoughts.inspirational.beststatus.R;
import photoeditor.goodthoughts.inspirational.beststatus.listerner.OnTClickLIstner;

public class fontadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Set through setOnClickLIstner; while it is null, taps are only logged.
     */
    public OnTClickLIstner onClickLIstner;

    private List<String> packagename = null;
    private List<String> icon = null;
    private List<String> title = null;
    private List<String> description = null;
    /**
     * Each entry serves as an asset file name under fonts/ in the english branch and as the
     * provider query in the hindi branch.
     */
    private ArrayList<String> fonts;
    /**
     * Null until the first provider request; getHandlerThreadHandler then creates it once and
     * every later request reuses it.
     */
    private Handler mHandler = null;
    int index = 0;

    /**
     * Keeps a reference to the caller's list, not a copy.
     */
    public fontadapter(Context context, ArrayList<String> fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    public void setOnClickLIstner(OnTClickLIstner onTClickLIstner) {

        this.onClickLIstner = onTClickLIstner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new View_Holder_Font(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_font, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // The cast holds because onCreateViewHolder only ever creates View_Holder_Font.
        final View_Holder_Font fontHolder = (View_Holder_Font) holder;
        // The callback keeps this row's holder and position. On success it sets the typeface and
        // label. On failure it shows "Error". Both paths hide the spinner. A row rebound to another
        // position since the request is left to that position's own request.
        FontsContractCompat.FontRequestCallback fontRequestCallback = new FontsContractCompat.FontRequestCallback() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                if (fontHolder.getAdapterPosition() != i) return;
                fontHolder.titleView.setTypeface(typeface);

                // Label numbering starts at 1, so position 0 shows the chosen text followed by "
                // 1".
                String s = DashboardActivity.lang == "hindi" ? context.getResources().getString(R.string.hindifont) : "This is Font";

                fontHolder.titleView.setText(s + " " + (i + 1));
                fontHolder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onTypefaceRequestFailed(int reason) {
                if (fontHolder.getAdapterPosition() != i) return;
                fontHolder.titleView.setText("Error");
                fontHolder.progressBar.setVisibility(View.GONE);
            }
        };
        // Built on every bind but sent only in the hindi branch; the query is fonts.get(i),
        // checked against the certificate array resource for the provider package.
        FontRequest request = new FontRequest("com.google.android.gms.fonts",
                "com.google.android.gms",
                fonts.get(i),
                R.array.com_google_android_gms_fonts_certs);
        // The spinner is shown and the label cleared first, so a recycled row does not keep the
        // previous row's text while its new font loads.
        fontHolder.progressBar.setVisibility(View.VISIBLE);

        fontHolder.titleView.setText("");

        // Asset fonts load synchronously, so the typeface, label and hidden spinner are all set
        // before bind returns; createFromAsset throws if the named asset is missing.
        if (DashboardActivity.lang == "english") {
            String fName = fonts.get(i);

            Typeface myfont = Typeface.createFromAsset(context.getAssets(), "fonts/" + fName);
            fontHolder.titleView.setTypeface(myfont);
            String s = DashboardActivity.lang == "hindi" ? context.getResources().getString(R.string.hindifont) : "This is Font";
            // When lang is the "english" literal the hindi test fails, so position 2 reads "This
            // is Font 3".
            fontHolder.titleView.setText(s + " " + (i + 1));

            fontHolder.progressBar.setVisibility(View.GONE);
        }
        // The lookup runs on the shared "fonts" handler thread. If lang matches neither literal,
        // no branch runs and the row keeps its spinner and empty label.
        if (DashboardActivity.lang == "hindi") {

            FontsContractCompat.requestFont(context, request, fontRequestCallback, getHandlerThreadHandler());
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if (this.fonts == null) {
            return 0;
        } else {
            return fonts.size();
        }
    }


    /**
     * Only the first call creates the thread, and one thread named "fonts" then serves every
     * provider request from this adapter. start must come before getLooper, which waits until the
     * thread's looper is ready.
     */
    private Handler getHandlerThreadHandler() {
        if (mHandler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper());
        }
        return mHandler;
    }

    /**
     * Looks up the row's views once at creation and registers itself as the click listener for the
     * whole row view.
     */
    class View_Holder_Font extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout parentLayout;
        ProgressBar progressBar;

        TextView titleView;
        View rootView;

        View_Holder_Font(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.titleView = itemView.findViewById(R.id.txtTitle);
            this.parentLayout = itemView.findViewById(R.id.rlparent);
            this.progressBar = itemView.findViewById(R.id.progress);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onClickLIstner != null) {
                Log.d("TAG", "Inside "+getAdapterPosition());
                // The typeface is read from the title view at tap time, so a row still loading
                // passes whatever typeface the view holds; the size argument is always 0.
                onClickLIstner.onClickfont(v, titleView.getTypeface(), getAdapterPosition(),0);
            } else {
                Log.d("TAG", "OnClick NUll at  "+getAdapterPosition());
            }
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null; // connected to the internet
    }
}
