/*
 * Shows category cards from two parallel arrays, with the display name in cat and the table name
 * in table, one card per entry in cat. onBindViewHolder writes both values into the card's text
 * views. The click listener set in the holder reads them back from those views and starts
 * QuotesActivity with title and table extras. A click goes ahead only when ConnectivityManager
 * reports an active network; otherwise a toast asks the user to turn on internet.
 */
package photoeditor.goodthoughts.inspirational.beststatus.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import photoeditor.goodthoughts.inspirational.beststatus.QuotesActivity;
import photoeditor.goodthoughts.inspirational.beststatus.R;

public class catadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    int selectedPosition = 0;

    private List<String> title,description,icon,packagename;
    /**
     * Parallel arrays: table must have at least as many entries as cat, since both are read at the
     * same position.
     */
    private String cat[],table[];

    public catadapter(Context context, String[] cat,String[] table) {

        this.context=context;
        this.cat = cat;
        this.table=table;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_category, parent, false);
        return new View_Holder_Category(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        final View_Holder_Category vh = (View_Holder_Category) holder;
        vh.categoryTitle.setText(cat[position]);
        // The table name is kept in a text view so the click listener can read it back without the
        // position.
        vh.categoryTable.setText(table[position]);
    }

    @Override
    public int getItemCount()
    {
        // A null cat array yields an empty list.
        return (cat == null) ? 0 : cat.length;
    }

    class View_Holder_Category extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView categoryTitle,categoryTable;

        View_Holder_Category(View itemView)
        {
            super(itemView);
            categoryTitle = itemView.findViewById(R.id.txtTitle);
            categoryTable = itemView.findViewById(R.id.txttable);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    // Without an active network the activity is not started and only a short toast
                    // appears.
                    if(isNetworkConnected())
                    {
                        Intent intent = new Intent(context, QuotesActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the stored
                        // context is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title",categoryTitle.getText().toString());
                        intent.putExtra("table",categoryTable.getText().toString());
                        context.startActivity(intent);
                    }
                    else {
                        Toast.makeText(context, "Please Turn On Internet",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onClick(View view)
        {

        }
    }
    private boolean isNetworkConnected()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Checks only that some active network exists, not that it can reach the internet.
        return networkInfo != null;
    }
}
