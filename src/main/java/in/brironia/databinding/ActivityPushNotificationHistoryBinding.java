/*
 * Declares the notification history screen's views as public final fields. A concrete subclass
 * fills them through the protected constructor, which stores each argument under a new name.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_push_notification_history: the date range, the submit button, the list and the
 * view shown when there is no data.
 */
public abstract class ActivityPushNotificationHistoryBinding extends ViewDataBinding {
  public final Button submitButton;

  /**
   * Typed as View though the constructor takes an ImageView, so callers need a cast for ImageView
   * methods.
   */
  public final View noDataView;

  public final RecyclerView recyclerView;

  public final TextView fromDate;

  public final TextView toDate;

  /**
   * Argument order is button, no-data image, list, from date, to date; the two date TextViews can
   * be swapped without a compile error.
   */
  protected ActivityPushNotificationHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShow,
      ImageView imgDataNotFound,
      RecyclerView listView,
      TextView txtFromDate,
      TextView txtToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = btnShow;
    this.noDataView = imgDataNotFound;
    this.recyclerView = listView;
    this.fromDate = txtFromDate;
    this.toDate = txtToDate;
  }
}
