/*
 * Looks up SendGiftActivity's eight views by id and stores them in its fields, and routes clicks
 * on the three tab labels to onViewClicked. unbind sets the same eight fields back to null.
 */
package app.zalletix.view.sendgift;

import android.view.View;

import app.zalletix.R;

public class SendGiftActivity$$ViewBinder<T extends SendGiftActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder,
      final T target,
      Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    // castView converts the found view to the field's declared type.
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_to_self, "field 'tvToSelf' and method 'onViewClicked'");
    target.tvToSelf = finder.castView(view, R.id.tv_to_self, "field 'tvToSelf'");
    // A DebouncingOnClickListener ignores a click that follows another click too closely. All
    // three tab labels feed the same onViewClicked, which branches on the clicked view's id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_to_friend, "field 'tvToFriend' and method 'onViewClicked'");
    target.tvToFriend = finder.castView(view, R.id.tv_to_friend, "field 'tvToFriend'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_friend_to_me, "field 'tvFriendToMe' and method 'onViewClicked'");
    target.tvFriendToMe = finder.castView(view, R.id.tv_friend_to_me, "field 'tvFriendToMe'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // The back button and the remaining views are bound without a listener here. The activity
    // handles back-button clicks itself.
    view = finder.findRequiredView(source, R.id.ibt_back, "field 'ibtBack'");
    target.ibtBack = finder.castView(view, R.id.ibt_back, "field 'ibtBack'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_gift_bus, "field 'tvGiftBus'");
    target.tvGiftBus = finder.castView(view, R.id.tv_gift_bus, "field 'tvGiftBus'");
  }

  /**
   * Nulling the fields stops them from holding views after unbind.
   */
  @Override public void unbind(T target) {
    target.viewpager = null;
    target.tvToSelf = null;
    target.tvToFriend = null;
    target.tvFriendToMe = null;
    target.ibtBack = null;
    target.pbLoading = null;
    target.tvTitle = null;
    target.tvGiftBus = null;
  }
}
