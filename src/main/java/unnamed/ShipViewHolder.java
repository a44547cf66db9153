/*
 * Holds a ship row's text views and writes the MMSI and name into them with the current search
 * text highlighted. Each setter reads the search input at call time, finds a match with
 * StringUtils.indexOf, and colours that range. The colour is the theme's searchSecondary colour,
 * resolved once when the holder is built.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.R;

public final class ShipViewHolder {

    public final MapsActivity app;
    public final TextView mmsiView;
    public final TextView imoView;
    public final TextView nameView;
    public final int highlightColor;

    public ShipViewHolder(MapsActivity app, TextView mmsiView, TextView imoView, TextView nameView) {
        this.app = app;
        this.mmsiView = mmsiView;
        this.imoView = imoView;
        this.nameView = nameView;
        // Because the field is final, a later theme change does not reach an existing holder.
        this.highlightColor = app.getResources().getColor(R.color.searchSecondary, app.getTheme());
    }

    public final void setMmsiText(String mmsi) {
        SpannableString mmsiSpannable = new SpannableString(mmsi);
        String searchText = app.getSearchController().searchInput.getText().toString();
        // A negative index means no match, so the text is set without a span.
        int startIndex = StringUtils.indexOf(mmsi, searchText, 0, true, 2);
        if (startIndex >= 0) {
            // The span covers the match, e.g. MMSI 244123456 with search "123" found at 3 spans 3
            // to 6.
            mmsiSpannable.setSpan(new ForegroundColorSpan(highlightColor), startIndex, startIndex + searchText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView mmsiView = this.mmsiView;
        mmsiView.setText(mmsiSpannable);
    }

    public final void setNameText(String shipName) {
        int startIndex;
        // A null name becomes an empty spannable and skips the search, so the view is cleared
        // rather than left with old text.
        SpannableString nameSpannable = new SpannableString(shipName != null ? shipName : "");
        String searchText = app.getSearchController().searchInput.getText().toString();
        if (shipName != null) startIndex = StringUtils.indexOf(shipName, searchText, 0, true, 2);
        else startIndex = -1;

        if (startIndex >= 0) {
            nameSpannable.setSpan(new ForegroundColorSpan(highlightColor), startIndex, startIndex + searchText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        TextView nameView = this.nameView;
        nameView.setText(nameSpannable);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ShipViewHolder) {
            ShipViewHolder other = (ShipViewHolder) o;
            // Two holders are equal when their activity and all three views are pairwise equal by
            // those objects' own equals.
            return app.equals(other.app) && mmsiView.equals(other.mmsiView)
                    && imoView.equals(other.imoView) && nameView.equals(other.nameView);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as ((app * 31 + mmsi) * 31 + imo) * 31 + name, using the same four
        // fields as equals.
        int result = app.hashCode() * 31;
        result = (mmsiView.hashCode() + result) * 31;
        result = (imoView.hashCode() + result) * 31;
        return nameView.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ShipViewHolder(app=" + app + ", mmsiView=" + mmsiView + ", imoView=" + imoView + ", nameView=" + nameView + ")";
    }
}
