/*
 * Connects BabySettingActivity's layout to its view fields and its single click handler. bind
 * looks up each view by resource id in the given source and stores the cast view on the target.
 * For seven clickable views it also installs a listener that forwards to target.onClick. Every
 * lookup is required, so a missing id stops binding. unbind clears the ten field references again
 * but leaves the click listeners on the views.
 */
package app.zalletix.view.baby;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BabySettingActivity$$ViewBinder<T extends app.zalletix.view.baby.BabySettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup overwrites it, so each listener must
    // be attached right after its own lookup and cast.
    View view;
    // The third argument only describes the target member, for the finder's message when the id
    // cannot be found.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'mSaveTv' and method 'onClick'");
    target.mSaveTv = finder.castView(view, R.id.tv_add, "field 'mSaveTv'");
    // DebouncingOnClickListener ignores clicks that follow each other too quickly, so a fast
    // double tap on save reaches onClick once. Every handler passes its view on, and onClick tells
    // them apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mBabyNameEt, "field 'mBabyNameEt'");
    target.mBabyNameEt = finder.castView(view, R.id.mBabyNameEt, "field 'mBabyNameEt'");
    view = finder.findRequiredView(source, R.id.mBirthDayEt, "field 'mBirthDayEt' and method 'onClick'");
    target.mBirthDayEt = finder.castView(view, R.id.mBirthDayEt, "field 'mBirthDayEt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mChoiceBoyTv, "field 'mChoiceBoyTv' and method 'onClick'");
    target.mChoiceBoyTv = finder.castView(view, R.id.mChoiceBoyTv, "field 'mChoiceBoyTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mChoiceGirlTv, "field 'mChoiceGirlTv' and method 'onClick'");
    target.mChoiceGirlTv = finder.castView(view, R.id.mChoiceGirlTv, "field 'mChoiceGirlTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    // The title and the two layout containers get no listener, because the activity only reads or
    // changes them from code.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.mBabySettingLl, "field 'mBabySettingLl'");
    target.mBabySettingLl = finder.castView(view, R.id.mBabySettingLl, "field 'mBabySettingLl'");
    view = finder.findRequiredView(source, R.id.mPragantSettingLl, "field 'mPragantSettingLl'");
    target.mPragantSettingLl = finder.castView(view, R.id.mPragantSettingLl, "field 'mPragantSettingLl'");
    view = finder.findRequiredView(source, R.id.mPreBornDateEt, "field 'mPreBornDateEt' and method 'onClick'");
    target.mPreBornDateEt = finder.castView(view, R.id.mPreBornDateEt, "field 'mPreBornDateEt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mBabyHasBornTv, "field 'mBabyHasBornTv' and method 'onClick'");
    target.mBabyHasBornTv = finder.castView(view, R.id.mBabyHasBornTv, "field 'mBabyHasBornTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    // The back button is looked up only for its listener and is stored in no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ibt_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mSaveTv = null;
    target.mBabyNameEt = null;
    target.mBirthDayEt = null;
    target.mChoiceBoyTv = null;
    target.mChoiceGirlTv = null;
    target.mTitle = null;
    target.mBabySettingLl = null;
    target.mPragantSettingLl = null;
    target.mPreBornDateEt = null;
    target.mBabyHasBornTv = null;
  }
}
