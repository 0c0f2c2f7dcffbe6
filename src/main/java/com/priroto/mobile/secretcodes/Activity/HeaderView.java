/*
 * An expandable header row for the PlaceHolderView library. The library fills the @View fields,
 * calls onResolve to show the text, and calls onExpand or onCollapse as the row opens or closes.
 * Both handlers set the arrow icon and the shared EUGeneralHelper.is_Expanded flag. Expanding also
 * notifies the host through OnExpandItem.Expand.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.mindorks.placeholderview.annotations.expand.Collapse;
import com.mindorks.placeholderview.annotations.expand.Expand;
import com.mindorks.placeholderview.annotations.expand.Parent;
import com.mindorks.placeholderview.annotations.expand.SingleTop;
import com.priroto.mobile.secretcodes.R;
import com.priroto.mobile.secretcodes.Utils.EUGeneralHelper;
import com.priroto.mobile.secretcodes.Utils.MyPref;

@Layout(R.layout.header_layout)
@Parent
@SingleTop
public class HeaderView {
    private Context mContext;
    private String mHeaderText;
    OnExpandItem onExpandItem;

    @View(R.id.tv_appName)
    TextView tv_appName;

    @View(R.id.iv_arrow)
    ImageView iv_arrow;

    private static String TAG = "HeaderView";
    MyPref myPref;

    public HeaderView(Context context, String headerText) {
        mContext = context;
        mHeaderText = headerText;
        // The context must implement OnExpandItem, or this cast throws ClassCastException when the
        // header is created.
        onExpandItem =(OnExpandItem) context;
        myPref = new MyPref(mContext);

    }

    @Resolve
    private void onResolve(){
        tv_appName.setText(mHeaderText);
    }

    @Expand
    private void onExpand(){
        iv_arrow.setImageResource(R.drawable.ic_up_arrow);
        EUGeneralHelper.is_Expanded = true;
        // The host is notified only while this preference is true, and an unset preference counts
        // as true.
        if (myPref.getPref("FIRST_TIME_KEY", true)) {
            onExpandItem.Expand();
        }
    }

    @Collapse
    private void onCollapse(){
        iv_arrow.setImageResource(R.drawable.ic_down_arrow);
        EUGeneralHelper.is_Expanded = false;

    }
}
