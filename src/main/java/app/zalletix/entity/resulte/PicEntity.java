package app.zalletix.entity.resulte;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 图片/视频浏览页的一页：图片地址和起始页序号 selectIndex。mainView and imgView are the views a
 * pager page is built from; they belong to the screen that made them, so they are neither parcelled
 * nor serialized, and arrive empty on the receiving screen.
 */
public class PicEntity implements Parcelable, Serializable {
    private String url;
    private int selectIndex; // 进入浏览页时显示的页
    private transient View mainView;
    private transient ImageView imgView;

    public PicEntity() {
    }

    protected PicEntity(Parcel in) {
        url = in.readString();
        selectIndex = in.readInt();
    }

    public static final Creator<PicEntity> CREATOR = new Creator<PicEntity>() {
        @Override
        public PicEntity createFromParcel(Parcel in) {
            return new PicEntity(in);
        }

        @Override
        public PicEntity[] newArray(int size) {
            return new PicEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(selectIndex);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public View getMainView() {
        return mainView;
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    public ImageView getImgView() {
        return imgView;
    }

    public void setImgView(ImageView imgView) {
        this.imgView = imgView;
    }
}
