/*
 * Holds a search layout's button, number field, not-found image and results list as public final
 * fields. They are copied from the constructor arguments after ViewDataBinding is set up, so
 * subclasses pass the views in and callers read them directly.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBaseBinding extends ViewDataBinding {

  public final Button searchButton;

  public final EditText searchNumberEdit;

  public final ImageView imageNotFound;

  public final RecyclerView resultsList;

  protected SearchListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShow, EditText editSercheNumber, ImageView imgDataNotFound,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = btnShow;
    this.searchNumberEdit = editSercheNumber;
    this.imageNotFound = imgDataNotFound;
    this.resultsList = listView;
  }
}
