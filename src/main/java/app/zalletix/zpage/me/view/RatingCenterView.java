/*
 * Maps an integer score to a star fill drawable and a hint text on a given RatingBar and TextView.
 * dealRating applies that mapping once to a stored score. getRating installs a change listener
 * that applies the mapping on every change and then forwards the raw rating to the onListener set
 * through setListener.
 */
package app.zalletix.zpage.me.view;

import android.app.Activity;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.controls.RatingBar;

/**
 * 评价星级：按分数换星星颜色和提示文字（与商品评分 PublishShopAdapter 相同的档位）。
 * dealRating 显示已有的分数；getRating 让用户打分，每次改动通知 onListener。
 */
public class RatingCenterView {

    private onListener listener;

    public interface onListener {
        /**
         * @param start 新的星级
         */
        void OnListener(float start);
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    /**
     * 显示已评价的分数：星星颜色与提示文字，星数由调用方 setStar 设置
     */
    public void dealRating(Activity activity, int score, RatingBar ratingBar, TextView tvHint) {
        showScore(activity, score, ratingBar, tvHint);
    }

    /**
     * 打分：星级改变时更新颜色与提示，再通知监听
     */
    public void getRating(Activity activity, RatingBar ratingBar, TextView tvHint) {
        ratingBar.setOnRatingChangeListener(rating -> {
            // The cast truncates: 3.5 stars shows the score-3 tier, while the listener still
            // receives 3.5.
            showScore(activity, (int) rating, ratingBar, tvHint);
            if (listener != null) {
                listener.OnListener(rating);
            }
        });
    }

    private void showScore(Activity activity, int score, RatingBar ratingBar, TextView tvHint) {
        switch (score) {
            case 0:
                // Score 0 only changes the hint and returns before touching the fill drawable, so
                // the previous fill stays.
                tvHint.setText("满意请给五星好评哦");
                return;
            case 1:
                // Scores 1 and 2 share this drawable, and 4 and 5 share another.
                ratingBar.setStarFillDrawable(activity.getResources().getDrawable(R.drawable.icon_star_1_2_big));
                tvHint.setText("非常差");
                break;
            case 2:
                ratingBar.setStarFillDrawable(activity.getResources().getDrawable(R.drawable.icon_star_1_2_big));
                tvHint.setText("差");
                break;
            case 3:
                ratingBar.setStarFillDrawable(activity.getResources().getDrawable(R.drawable.icon_star_3_big));
                tvHint.setText("一般");
                break;
            case 4:
                ratingBar.setStarFillDrawable(activity.getResources().getDrawable(R.drawable.icon_star_4_5_big));
                tvHint.setText("棒");
                break;
            // The default covers 5 and any value outside 0 to 4, negatives included.
            default:
                ratingBar.setStarFillDrawable(activity.getResources().getDrawable(R.drawable.icon_star_4_5_big));
                tvHint.setText("非常棒");
                break;
        }
    }
}
