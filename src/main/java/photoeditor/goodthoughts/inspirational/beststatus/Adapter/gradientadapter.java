/*
 * Shows one row per drawable resource id in gradients and paints each row's background layout with
 * it. A tap sends that id and the row position to the registered OnTClickLIstner through onClick.
 * With no listener set, taps do nothing.
 */
package photoeditor.goodthoughts.inspirational.beststatus.Adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import photoeditor.goodthoughts.inspirational.beststatus.R;
import photoeditor.goodthoughts.inspirational.beststatus.listerner.OnTClickLIstner;

public class gradientadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    public OnTClickLIstner onClickLIstner;

    private List<String> packagename = null;
    private List<String> icon = null;
    private List<String> title = null;
    private List<String> description = null;
    /**
     * Public and read at both bind and tap time, so an array assigned here later is used by later
     * binds and taps; a null array gives zero rows.
     */
    public int[] gradients;
    int index = 0;

    public gradientadapter(Context context, int[] gradients) {
        this.context = context;
        this.gradients = gradients;
    }



    public void setOnClickLIstner(OnTClickLIstner onTClickLIstner) {

        this.onClickLIstner = onTClickLIstner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new View_Holder_Gradient(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_gradient, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // The cast holds because onCreateViewHolder only creates View_Holder_Gradient.
        View_Holder_Gradient gradientHolder = (View_Holder_Gradient) holder;

        // Only the background is bound; the title, spinner and parent views found in the holder
        // stay as the layout inflates them.
        gradientHolder.backgroundLayout.setBackgroundResource(gradients[i]);

    }

    @Override
    public int getItemCount() {
        if (this.gradients == null) {
            return 0;
        } else {
            return gradients.length;
        }
    }


    class View_Holder_Gradient extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout parentLayout;
        ProgressBar progressBar;
        LinearLayout backgroundLayout;

        TextView titleView;
        View rootView;


        /**
         * Looks up each view once; rlbg is the layout whose background onBindViewHolder sets.
         */
        View_Holder_Gradient(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.titleView = itemView.findViewById(R.id.txtTitle);
            this.parentLayout = itemView.findViewById(R.id.rlparent);
            this.backgroundLayout=itemView.findViewById(R.id.rlbg);
            this.progressBar = itemView.findViewById(R.id.progress);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onClickLIstner != null) {
                // The position is read at tap time, so the id sent matches the row's current
                // index; tapping row 2 sends gradients[2] and 2.
                onClickLIstner.onClick(v,gradients[getAdapterPosition()], getAdapterPosition());
            }
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null; // connected to the internet
    }
}
