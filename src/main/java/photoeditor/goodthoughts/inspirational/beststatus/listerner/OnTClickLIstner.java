package photoeditor.goodthoughts.inspirational.beststatus.listerner;

import android.graphics.Typeface;
import android.view.View;

/**
 * Tap callbacks for the picker adapters. The font list calls onClickfont and the gradient list calls
 * onClick.
 */
public interface OnTClickLIstner {


      public void onClicksticker(View v, String code,int pos);
      public void onClick(View v,int gradientId, int pos);
      public void onClickfont(View v, Typeface typeface, int pos,int size);

}
