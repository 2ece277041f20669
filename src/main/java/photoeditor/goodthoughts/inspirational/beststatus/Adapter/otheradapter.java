/*
 * Binds parallel string lists to rows of card_other, one row per title entry. Title, description
 * and package name go to text views, and the icon string is handed to the holder.
 */
package photoeditor.goodthoughts.inspirational.beststatus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import photoeditor.goodthoughts.inspirational.beststatus.R;

public class otheradapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;

    private List<String> sno=null;
    private List<String> packagename=null;
    private List<String> icon=null;
    private List<String> title=null;
    private List<String> description=null;
    int index=0;

    /**
     * The lists are matched by index and stored as given. Each of description, packagename and
     * icon must be at least as long as title, or binding the later rows throws
     * IndexOutOfBoundsException.
     */
    public otheradapter(Context context, List<String> sno, List<String> title, List<String> packagename,List<String> icon,List<String> description) {
        this.context=context;
        this.sno=sno;
        this.title=title;
        this.packagename=packagename;
        this.icon=icon;
        this.description=description;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new View_Holder_Other(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_other, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        View_Holder_Other other = (View_Holder_Other) holder;

        other.titleText.setText(title.get(i));
        other.subTitleText.setText(description.get(i));
        other.packageText.setText(packagename.get(i));
        other.setImv(icon.get(i));
    }

    @Override
    public int getItemCount() {
        // The row count follows title only; a null title list gives zero rows.
        if (this.title==null){
            return 0;
        }
        else {
            return title.size();
        }
    }

}
