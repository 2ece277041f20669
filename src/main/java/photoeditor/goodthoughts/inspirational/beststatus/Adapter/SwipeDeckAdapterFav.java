/*
 * Supplies favourite cards, each showing a quote, its sid and a rotating background, from three
 * parallel lists. The lists hold quote text, source table and sid for each saved row. getView
 * shortens long text with countLines and cutLines and sets a copy action. It also sets a button
 * that reopens the quote in DashboardActivity using that row's own table. The last bound position
 * is kept for sid(), and getMatColor can pick a random color from a named array resource.
 */
package photoeditor.goodthoughts.inspirational.beststatus.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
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
 * Favourites deck: data, tablename and sids are parallel lists with one entry per saved row.
 * Each card can therefore come from a different table.
 */
public class SwipeDeckAdapterFav extends BaseAdapter{

    private Context context;
    /**
     * getCount uses only data's size, while getView also reads tablename and sids at the same
     * index, so all three must be at least that long.
     */
    private List<String> data,tablename;
    private List<Integer> sids;
    /**
     * Overwritten by every getView call; sid() reads whatever value it holds at that moment.
     */
    private int lastPosition;
    /**
     * Backgrounds are chosen by position modulo the length, repeating every eighteen cards.
     */
    public static int[] myImageList = new int[] { R.drawable.smallbg1, R.drawable.smallbg2, R.drawable.smallbg3, R.drawable.smallbg4, R.drawable.smallbg5,
            R.drawable.smallbg6, R.drawable.smallbg7, R.drawable.smallbg8, R.drawable.smallbg9, R.drawable.smallbg10, R.drawable.smallbg11, R.drawable.smallbg12,
            R.drawable.smallbg13, R.drawable.smallbg14, R.drawable.smallbg15, R.drawable.smallbg16, R.drawable.smallbg17, R.drawable.smallbg18};
    TextView quoteText, sidText ;

    /**
     * Keeps the caller's list references directly, so later changes to those lists show up in the
     * deck.
     */
    public SwipeDeckAdapterFav(List<String> data,List<String> tablename,List<Integer> sids,Context context) {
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

    public Object getsid(int position) {
        return sids.get(position);
    }

    /**
     * Table of the saved row at position; this list must stay in step with data and sids.
     */
    public String getTable(int position) {
        return tablename.get(position);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final Context context = parent.getContext();
        View v = convertView;
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflates the favourites card layout only when no recycled view is passed in.
            v = inflater.inflate(R.layout.cardview_fav, parent, false);
        }

        quoteText = v.findViewById(R.id.txtquote);
        sidText = v.findViewById(R.id.txtsid);
        lastPosition = position;

        LinearLayout llcopy = v.findViewById(R.id.llcopy);
        LinearLayout lldw = v.findViewById(R.id.lldw);

        // Example: position 37 gives 37 % 18 = 1, so the card uses smallbg2.
        v.setBackgroundResource(myImageList[position % myImageList.length]);
        String quoteStr = (String)getItem(position);

        // Trim text for shortening
        if(quoteStr.length() > 200) {
            // Cuts to the first 200 characters before the line check, so the line count below is
            // taken on the shortened string.
            quoteStr = quoteStr.substring(0,200) + " ....";
        }

        if(countLines(quoteStr) > 8) {
            // When there are more than eight lines, seven are kept (indices 0 through 6) and the
            // marker is appended.
            quoteStr = cutLines(quoteStr, 6) + " ....";
        }
        quoteText.setText(quoteStr);

        // The sid and position are captured in final locals so the click listeners below can use
        // them.
        final Integer num = (Integer) getsid(position);
        sidText.setText(num+" ");
        Typeface myCustomFont = Typeface.createFromAsset(this.context.getAssets(),"fonts/blenda.otf");
        // The custom typeface is set only when DashboardActivity.lang holds the english value
        // checked here.
        if(DashboardActivity.lang=="english") {
            quoteText.setTypeface(myCustomFont);
        }
        // Unlike the single-table deck, the table extra comes from getTable(position), so each
        // card reopens in the table it was saved from.
        lldw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DashboardActivity.class);
                intent.putExtra("sid", num);
                intent.putExtra("tablename", getTable(position));
                context.startActivity(intent);
            }
        });

       // Copies the full quote from data rather than the shortened card text.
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

        // A tap on the card body only writes layer-type details to the log.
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
     * Reads sids at lastPosition, the position getView bound last.
     */
    public int sid() {
        return sids.get(lastPosition);
    }

    /**
     * Counts line pieces after splitting on any line break. Trailing empty pieces are dropped, so
     * a final newline adds no line.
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
     * Looks up an array resource named mdcolor_ followed by typeColor. If it exists, a random
     * entry's color is returned; otherwise the color is black.
     */
    private int getMatColor(String typeColor)
    {
        int returnColor = Color.BLACK;
        int arrayId = context.getApplicationContext().getResources().getIdentifier("mdcolor_" + typeColor, "array", context.getApplicationContext().getPackageName());

        if (arrayId != 0)
        {
            TypedArray colors = context.getApplicationContext().getResources().obtainTypedArray(arrayId);
            // Math.random() is below 1, so the index always falls between 0 and length minus 1.
            int index = (int) (Math.random() * colors.length());
            returnColor = colors.getColor(index, Color.BLACK);
            // The TypedArray is recycled after use so the resources object can reuse it.
            colors.recycle();
        }
        return returnColor;
    }
}
