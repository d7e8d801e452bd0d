/*
 * Holds the nine tile views of the retailer home screen as public final fields. A concrete
 * subclass such as HomeMenuBinding finds the views and passes them to the constructor, which only
 * stores them.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the retailer's home tiles (fragment_dashboard): the recharge tiles, the
 * electricity tile, four "coming soon" tiles and one tile without an action.
 */
public abstract class DashboardBinding extends ViewDataBinding {

  public final TextView btnComingSoonFour;

  public final TextView btnComingSoonOne;

  public final TextView btnComingSoonThree;

  public final TextView btnComingSoonTwo;

  public final TextView btnDth;

  public final TextView btnElectricity;

  public final TextView btnMobile;

  public final TextView btnPostpaid;

  public final TextView btnWithoutAction;

  /**
   * The parameters are in alphabetical order of the field names, not in the order of the ids'
   * slots, so a subclass must pass each view by name. For example, HomeMenuBinding passes slot 8
   * first because btnComingSoonFour comes first. All nine are TextViews, so a swapped argument
   * still compiles and silently wires a tile to the wrong field.
   */
  protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnComingSoonFour, TextView btnComingSoonOne, TextView btnComingSoonThree,
      TextView btnComingSoonTwo, TextView btnDth, TextView btnElectricity, TextView btnMobile,
      TextView btnPostpaid, TextView btnWithoutAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComingSoonFour = btnComingSoonFour;
    this.btnComingSoonOne = btnComingSoonOne;
    this.btnComingSoonThree = btnComingSoonThree;
    this.btnComingSoonTwo = btnComingSoonTwo;
    this.btnDth = btnDth;
    this.btnElectricity = btnElectricity;
    this.btnMobile = btnMobile;
    this.btnPostpaid = btnPostpaid;
    this.btnWithoutAction = btnWithoutAction;
  }
}
