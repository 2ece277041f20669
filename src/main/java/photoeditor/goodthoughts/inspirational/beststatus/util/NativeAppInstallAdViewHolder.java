/*
 * Plain RecyclerView holder around an already inflated view, adding no fields or behavior of its
 * own.
 */
package photoeditor.goodthoughts.inspirational.beststatus.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NativeAppInstallAdViewHolder extends RecyclerView.ViewHolder{

    public NativeAppInstallAdViewHolder(View itemView) {
        super(itemView);
    }
}
