/*
 * Bare RecyclerView holder for a given item view; it declares nothing beyond the inherited
 * constructor.
 */
package photoeditor.goodthoughts.inspirational.beststatus.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NativeContentAdViewHolder extends RecyclerView.ViewHolder {
    public NativeContentAdViewHolder(View itemView) {
        super(itemView);
    }
}
