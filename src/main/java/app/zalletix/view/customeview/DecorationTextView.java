/*
 * A compound view that shows a product name with a tag drawn in front of it, either an image
 * loaded from a URL or a rendered TextView. setContent sets the plain name first, then once a tag
 * bitmap is ready replaces the name with a SpannableString whose first character carries a
 * PromotionTagSpan. For text tags, the bitmap is taken from the tag TextView's measured size, so
 * the code waits for a layout pass (post, then one 100 ms retry) before taking it. The fluent
 * setters return this so calls can be chained after construction.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.center.BmpCenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.ext.CommonExtKt;
import app.zalletix.draleria.R;
import app.zalletix.zpage.decoration.Decoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

/**
 * <pre>
 *     desc   : 包含商品标签的自定义textview
 * </pre>
 */
public class DecorationTextView extends ConstraintLayout {
    @BindView(R.id.name)
    TextView commodityName;
    @BindView(app.zalletix.R.id.tag)
    TextView tag;
    /**
     * Passed into every PromotionTagSpan; setMargin only affects spans built after it is called.
     */
    private int margin = Decoration.getDp5();

    public DecorationTextView(Context context) {
        super(context);
        init();
    }

    public DecorationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DecorationTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's children to this view, so ButterKnife
        // finds name and tag here.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(app.zalletix.R.layout.view_decoration_text, this));
    }

    public DecorationTextView setTagBg(Drawable drawable) {
        if (drawable == null) {
            // A null drawable restores the default bg_pre_tag background rather than clearing it.
            tag.setBackground(CommonExtKt.findDrawable(tag.getContext(), app.zalletix.R.drawable.bg_pre_tag));
        } else {
            tag.setBackground(drawable);
        }
        return this;
    }

    public DecorationTextView create() {
        return this;
    }

    public DecorationTextView setCustomerPadding(int leftAndRight, int topAndBottom) {
        return this;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public TextView getCommodityTextView() {
        if (commodityName != null) {
            return commodityName;
        } else {
            return null;
        }
    }

    public TextView getTagTextView() {
        if (tag != null) {
            return tag;
        } else {
            return null;
        }
    }


    public DecorationTextView setMaxLines(int lines) {
        getCommodityTextView().setMaxLines(lines);
        return this;
    }

    public DecorationTextView setMinLines(int lines) {
        getCommodityTextView().setMinLines(lines);
        return this;
    }

    public DecorationTextView setTextSize(float commoditySize, float tagSize) {
        getCommodityTextView().setTextSize(commoditySize);
        getTagTextView().setTextSize(tagSize);
        return this;
    }

    public DecorationTextView setTextColor(int commodityColor, int tagColor) {
        // Both arguments are color resource ids, resolved here through getResources, not ARGB
        // values.
        getCommodityTextView().setTextColor(getResources().getColor(commodityColor));
        getTagTextView().setTextColor(getResources().getColor(tagColor));
        return this;
    }

    public DecorationTextView boldContent() {
        if (getCommodityTextView() != null) {
            getCommodityTextView().getPaint().setFakeBoldText(true);
        }
        return this;
    }

    public void setContent(String tagText, String commodityText) {
        // Any tag text starting with "http" is treated as an image URL; text such as "NEW" is
        // drawn from the tag TextView instead.
        boolean isPicture = !TextUtils.isEmpty(tagText) && tagText.startsWith("http");
        setContent(tagText, commodityText, isPicture);
    }

    /**
     * 可以设置内容
     */
    public void setContent(String tagText, String commodityText, boolean isPicture) {
        // Returns before binding has set both views, and after unbind, leaving the view unchanged.
        if (tag == null || commodityName == null) {
            return;
        }
        if (TextUtils.isEmpty(tagText)) {
            commodityName.setText(commodityText);
        } else {
            // The plain name is shown at once, so it stays visible if the tag bitmap never
            // arrives.
            commodityName.setText(commodityText);
            if (isPicture) {  //tag是图片
                // The bitmap is requested through Glide with a size taken from the dp_16 dimension
                // and delivered later to onNext.
                BmpCenter.getBmpByUrl(Glide.with(this), tagText
                        , new BaseObserver<Bitmap>() {
                            @Override
                            public void onNext(Bitmap bitmap) {
                                super.onNext(bitmap);
                                if (bitmap != null) {
                                    // A null bitmap leaves the plain name set above.
                                    dealPictureAndContent(commodityText, new PromotionTagSpan(bitmap, margin));
                                }
                            }
                        }, Decoration.getDistance(app.zalletix.R.dimen.dp_16));
            } else { //tag是文字
                // 标签文字长度变化时，等待重新布局后再生成标签图
                if (tag.getText().toString().length() != tagText.length() && !TextUtils.isEmpty(tag.getText().toString()) && tagText != null) {
                    // The old width is kept to tell whether the relayout has actually happened.
                    // For example, changing "NEW" to "LIMITED" (3 to 7 characters) takes this
                    // branch because the width must grow.
                    final int w = tag.getWidth();
                    tag.setText(tagText);
                    tag.requestLayout();
                    tag.post(() -> {
                        // A changed, nonzero width means the new text is laid out and can be
                        // captured; otherwise one more try runs after 100 ms.
                        if (tag.getWidth() > 0 && w != tag.getWidth()) {
                            dealPictureAndContent(commodityText, new PromotionTagSpan(BmpCenter.getBmp(tag), margin));
                        } else {
                            tag.postDelayed(() -> {
                                // If the tag is still unmeasured after the retry, nothing more is
                                // tried and the plain name stays.
                                if (tag.getWidth() > 0 && getHeight() > 0) {
                                    dealPictureAndContent(commodityText, new PromotionTagSpan(BmpCenter.getBmp(tag), margin));
                                }
                            }, 100L);
                        }
                    });

                } else {
                    // This branch covers a first set (empty previous text) and same-length text;
                    // if the tag already has a size, the bitmap is captured at once.
                    tag.setText(tagText);
                    if (tag.getWidth() > 0 && tag.getHeight() > 0) {
                        dealPictureAndContent(commodityText, new PromotionTagSpan(BmpCenter.getBmp(tag), margin));
                    } else {
                        tag.post(() -> {
                            // Width is checked on the tag but height on this container.
                            if (tag.getWidth() > 0 && getHeight() > 0) {
                                dealPictureAndContent(commodityText, new PromotionTagSpan(BmpCenter.getBmp(tag), margin));
                            }
                            else {
                                tag.postDelayed(() -> {
                                    if (tag.getWidth() > 0 && getHeight() > 0) {
                                        dealPictureAndContent(commodityText, new PromotionTagSpan(BmpCenter.getBmp(tag), margin));
                                    }
                                }, 100L);
                            }
                        });
                    }
                }
            }
        }
    }

    public void clearContent() {
    }

    /**
     * The text must have at least one character, because the span covers index 0 to 1; that
     * character is where the tag span is attached.
     */
    private void dealPictureAndContent(String text, PromotionTagSpan span) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        commodityName.setText(spannableString);
    }
}
