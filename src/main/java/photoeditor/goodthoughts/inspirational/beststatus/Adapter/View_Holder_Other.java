/*
 * Holds one row of a promoted-app list: an icon, a title, a subtitle and a package name. Tapping
 * the install area opens the store listing for whatever package name the row currently shows.
 * setImv loads the icon into listImage from a remote image path with Picasso.
 */
package photoeditor.goodthoughts.inspirational.beststatus.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import photoeditor.goodthoughts.inspirational.beststatus.R;

/**
 * Each holder starts activities and checks context through its own item view, rootView.
 */
public class View_Holder_Other extends RecyclerView.ViewHolder
{
    /* View Holder For Other App View Type */
    View rootView;
    ImageView listImage;
    TextView titleText,packageText,subTitleText;
    int index=0;

    View_Holder_Other(View itemView)
    {
        super(itemView);
        // Kept so the click handler and setImv can reach a context through the item view.
        rootView = itemView;
        listImage = itemView.findViewById(R.id.list_image);
        titleText = itemView.findViewById(R.id.txtTitle);
        packageText = itemView.findViewById(R.id.txtpackage);
        subTitleText = itemView.findViewById(R.id.txtSubTitle);
        final LinearLayout linearLayout = itemView.findViewById(R.id.llinstall);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package name is read at click time, so it follows the row's current binding
                // rather than the one present at construction.
                String appName = packageText.getText().toString();
                try {
                    // Tries the store app first. If no activity handles the market URI, the
                    // ActivityNotFoundException leads to opening the web store page instead.
                    rootView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+appName)));
                }catch(ActivityNotFoundException ex){
                    rootView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+appName)));
                }
            }
        });
    }


    public void setImv(String link) {
        // link is appended to a fixed base path; the loading drawable shows until Picasso delivers
        // the image.
        String url = "http://adimages.example/img_o/ads/" + link;
        if(rootView.getContext()!=null) {
            Picasso.get().load(url).placeholder(R.drawable.loading).into(listImage);
        }
    }
}
