/*
 * Dialog that shows a QR image loaded from the URL passed to it, with a close button that
 * dismisses it. The constructor sets the content layout and full-width, wrap-height params before
 * init looks up the views and starts the image load.
 */
package app.zalletix.zpage.sharenew;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.common.utils.GlideNUtils;
import app.draleria.bussinessutils.base.BaseDialog;

public class Face2FaceDialog extends BaseDialog {
    private ImageView iv_close;
    private ImageView img;
    private Context activity;
    private String mQrUrl;

    public static Face2FaceDialog newInstance(Context context, String url){
        return new Face2FaceDialog(context,url);
    }

    public Face2FaceDialog(Context activity, String qrUrl){
        super(activity);
        this.activity = activity;
        this.mQrUrl = qrUrl;
        contentView(R.layout.dialog_face2face);
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs last so the views looked up in init come from the layout set just above.
        init();
    }

    public void init(){
        iv_close = findViewById(app.zalletix.draleria.R.id.iv_close);
        img = findViewById(R.id.img);
        iv_close.setOnClickListener(view->dismiss());
        GlideNUtils.loadImage(getContext(),mQrUrl,img);
    }


}
