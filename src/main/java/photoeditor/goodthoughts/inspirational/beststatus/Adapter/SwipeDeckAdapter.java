/*
 * Supplies swipe-deck cards that each show a quote, its sid and a rotating background. Each card
 * offers a copy action and a button that reopens the quote in DashboardActivity. getView reads the
 * quote from data and the sid from sids at the same position. It shortens long text through
 * countLines and cutLines, wires the card's click listeners, and records the position it bound so
 * sid() can report that card's sid later.
 */
package photoeditor.goodthoughts.inspirational.beststatus.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import photoeditor.goodthoughts.inspirational.beststatus.DashboardActivity;
import photoeditor.goodthoughts.inspirational.beststatus.R;

/**
 * Feeds swipe cards from two parallel lists: data holds the quote text and sids the sid at the
 * same position. Both lists must match in size and order. Every card comes from the single table
 * in tablename.
 */
public class SwipeDeckAdapter extends BaseAdapter{

    /**
     * Every card passes this one table name, along with its sid, when it is opened in
     * DashboardActivity.
     */
    public String tablename;
    private Context context;
    private List<String> data;
    private List<Integer> sids;
    /**
     * Written by each getView call and read only by sid().
     */
    private int lastPosition;
    /**
     * getView picks a card background by position modulo the array length, so with eighteen
     * entries the pattern repeats every eighteen cards.
     */
    public static int[] myImageList = new int[] { R.drawable.smallbg1, R.drawable.smallbg2, R.drawable.smallbg3, R.drawable.smallbg4, R.drawable.smallbg5,
            R.drawable.smallbg6, R.drawable.smallbg7, R.drawable.smallbg8, R.drawable.smallbg9, R.drawable.smallbg10, R.drawable.smallbg11, R.drawable.smallbg12,
            R.drawable.smallbg13, R.drawable.smallbg14, R.drawable.smallbg15, R.drawable.smallbg16, R.drawable.smallbg17, R.drawable.smallbg18};
    /**
     * Shared fields that each getView call overwrites, so they refer to whichever card was bound
     * last.
     */
    TextView quoteText, sidText ;


    /**
     * Stores the given lists without copying them; data and sids must have the same size because
     * getView indexes both with one position.
     */
    public SwipeDeckAdapter(List<String> data,String tablename,List<Integer> sids,Context context) {

        this.data = data;
        this.tablename = tablename;
        this.sids = sids;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the sid at the same position as the quote; getView casts the result back to Integer.
     */
    public Object getsid(int position) {
        return sids.get(position);
    }

    public Object getmsg(int position) {
        return data.get(position);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final Context context = parent.getContext();
        // Reuses a recycled card when the deck offers one and inflates swipecardview only when it
        // does not.
        View v = convertView;

        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            v = inflater.inflate(R.layout.swipecardview, parent, false);
        }

        quoteText = v.findViewById(R.id.txtquote);
        sidText = v.findViewById(R.id.txtsid);
        lastPosition = position;

        LinearLayout llcopy = v.findViewById(R.id.llcopy);
        LinearLayout lldw = v.findViewById(R.id.lldw);

        // Example: position 20 gives 20 % 18 = 2, so the card uses the third background, smallbg3.
        v.setBackgroundResource(myImageList[position % myImageList.length]);

        String quoteStr = (String)getItem(position);

        // Trim text for shortening
        if(quoteStr.length() > 200) {
            // Text over 200 characters keeps its first 200 characters, and the " ...." marker is
            // appended after them.
            quoteStr = quoteStr.substring(0,200) + " ....";
        }

        // This runs after the character cut, on the shortened text. Anything over eight lines is
        // cut to seven lines, because cutLines(str, 6) copies indices 0 through 6.
        if(countLines(quoteStr) > 8) {
            quoteStr = cutLines(quoteStr, 6) + " ....";
        }

        // Only the displayed text is shortened; the copy action still reads the full quote from
        // data.
        quoteText.setText(quoteStr);
        final Integer num = (Integer) getsid(position);
        sidText.setText(num+" ");
        // The font is read from the assets folder on every bind but is applied only in the english
        // branch below.
        Typeface myCustomFont = Typeface.createFromAsset(this.context.getAssets(),"fonts/blenda.otf");
       if(DashboardActivity.lang=="english") {
           quoteText.setTypeface(myCustomFont);
       }

           // Opens DashboardActivity for this card, with its sid and this adapter's single table
           // as the sid and tablename extras.
           lldw.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {

                   Intent intent = new Intent(context, DashboardActivity.class);
                   intent.putExtra("sid", num);
                   intent.putExtra("tablename", tablename);
                   context.startActivity(intent);

               }
           });

           // Puts the full, untrimmed quote for this position on the clipboard and confirms with a
           // short toast.
           llcopy.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View arg0) {
                   Log.d("TAG" , "BUtton clicked");

                   ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                   ClipData clip = ClipData.newPlainText("label", getItem(position)+"");
                   clipboard.setPrimaryClip(clip);
                   Toast.makeText(context.getApplicationContext(), "Status Copied", Toast.LENGTH_SHORT).show();
               }
           });

        // A tap on the card body only logs the view's layer type next to the hardware layer
        // constant.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Layer type: ", Integer.toString(v.getLayerType()));
                Log.i("Hardware Accel type:", Integer.toString(View.LAYER_TYPE_HARDWARE));
            }
        });
        return v;
    }

    /**
     * Returns the sid at lastPosition, which is whatever position getView bound most recently.
     */
    public int sid() {
        return sids.get(lastPosition);
    }

    /**
     * Splits on CRLF, CR or LF. String.split drops trailing empty strings, so "a\nb\n" counts 2
     * lines while "a\n\nb" counts 3.
     */
    private static int countLines(String str){
        String[] lines = str.split("\r\n|\r|\n");
        return  lines.length;
    }

    private static String cutLines(String str, int count) {
        String[] lines = str.split("\r\n|\r|\n");
        String retval = "";
        for(int i = 0;i <= count;i++) {
            retval += lines[i] + "\n";
        }
        return retval;
    }




    /**
     * Shares the quote at pos through a system chooser, with the app name as subject and a store
     * line built from the package name appended to the text. Any exception is printed and dropped.
     */
    private void shareMessage(int pos) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, getItem(pos)+"\n \nGet more shayari here: https://play.google.com/store/apps/details?id="+context.getPackageName());
            context.startActivity(Intent.createChooser(share, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
