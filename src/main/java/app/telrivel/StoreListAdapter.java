/*
 * Backs a list of store locations, one row per list element, each showing the store's name,
 * address lines, city with state, postal code, country and a radio button. Rows are recycled: a
 * new row is inflated once, and its child views are cached in a ViewHolder kept as the row's tag.
 * One selected position, set from outside, decides which row's radio button is checked while rows
 * are bound in getView. New stores are appended to the same list, which then triggers a refresh.
 */
package app.telrivel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import app.models.ThemeConfig;

import com.fancylittlefoxes.R;
import com.qualaro.widget.other.FontTextView;

import java.util.List;

public class StoreListAdapter extends BaseAdapter {
  /**
   * The constructor keeps the caller's list object itself, so addStores also grows that list.
   */
  List<ZipcodeService.StoreLocation> stores;
  private Context context;
  /**
   * Minus one matches no position, because positions start at 0, so no row is checked until a
   * selection is set.
   */
  private int selectedPosition = -1;

  public StoreListAdapter(Context context, List<ZipcodeService.StoreLocation> stores) {
    this.context = context;
    this.stores = stores;

  }

  public void addStores(List<ZipcodeService.StoreLocation> stores) {
    this.stores.addAll(stores);
    this.notifyDataSetChanged();
  }

  /**
   * No refresh is triggered here, so rows already on screen show the new check state only when
   * they are next bound.
   */
  public void setSelectedPosition(int position) {
    selectedPosition = position;
  }

  @Override
  public int getCount() {
    return stores.size();
  }

  @Override
  public Object getItem(int position) {
    return stores.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(context);
    ViewHolder vh;

    // Only a freshly inflated row needs its views looked up, and a recycled row gets its holder
    // back from the tag.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.template_telrivel_retail_store, parent, false);
      vh = new ViewHolder();
      vh.radioButton = (RadioButton) convertView.findViewById(R.id.telrivel_store_radiobutton);
      vh.companyName = (FontTextView) convertView.findViewById(R.id.storeCompanyName);
      vh.address1 = (FontTextView) convertView.findViewById(R.id.store_adress1);
      vh.address2 = (FontTextView) convertView.findViewById(R.id.store_adress2);
      vh.city = (FontTextView) convertView.findViewById(R.id.store_city);
      vh.postalCode = (FontTextView) convertView.findViewById(R.id.store_postalcode);
      vh.country = (FontTextView) convertView.findViewById(R.id.store_country);

      convertView.setTag(vh);
    } else {
      vh = (ViewHolder) convertView.getTag();
    }

    // The check state is set on every bind, because a recycled row may still show the check from
    // the position it held before.
    vh.radioButton.setChecked(selectedPosition == position);
    try {
      ZipcodeService.StoreLocation storeLocation = stores.get(position);
      vh.companyName.setText(storeLocation.getCompanyName());
      vh.address1.setText(storeLocation.getAddress1());
      vh.address2.setText(storeLocation.getAddress2());
      String cityString = storeLocation.getCity();
      // For example, city "Springfield" and state "IL" give "Springfield, IL", while an empty
      // state leaves the city alone.
      if (storeLocation.getState().length() > 0) {
        cityString = cityString + ", " + storeLocation.getState();
      }

      vh.city.setText(cityString);
      vh.postalCode.setText(storeLocation.getPostalCode());


      vh.country.setText(storeLocation.getCountry());
      // The visibility is reset in both branches, since a recycled row may have hidden this line
      // for an earlier store.
      if (storeLocation.getAddress2().isEmpty()) {
        vh.address2.setVisibility(View.GONE);
      } else {
        vh.address2.setVisibility(View.VISIBLE);

      }


      // Button tint lists exist only from API 21, so older devices keep the default radio colors.
      // On newer ones, an unchecked button is dark gray and a checked one uses the theme accent
      // color.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        ColorStateList colorStateList = new ColorStateList(
            new int[][]{

                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked} // checked

            },
            new int[]{

                Color.DKGRAY,
                Color.parseColor(ThemeConfig.ACCENT_COLOR)

            }
        );
        vh.radioButton.setButtonTintList(colorStateList);

      }


    } catch (Exception e) {
      // A failure while binding is only printed, and the row is still returned with whatever
      // fields were already set.
      e.printStackTrace();
    }
    return convertView;


  }


  class ViewHolder {

    RadioButton radioButton;
    FontTextView companyName;
    FontTextView address1;
    FontTextView address2;
    FontTextView city;
    FontTextView postalCode;
    FontTextView country;

  }
}
