// Small working replacement for ChipCloud (not served): adds each chip as a rounded TextView to the caller's layout.
package fisk.chipcloud;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class ChipCloud {

  /** With none, chips only show their text and cannot be selected. */
  public enum SelectMode {
    /**
     * Only none here; ChipCloud's SelectMode also offers multi, single and mandatory.
     */
    none
  }

  private final Context context;

  private final ViewGroup layout;

  private final ChipCloudConfig config;

  public ChipCloud(Context context, ViewGroup layout, ChipCloudConfig config) {
    this.context = context;
    this.layout = layout;
    this.config = config;
  }

  /**
   * Ignores config.selectMode and adds no click listener, so chips never toggle as ChipCloud's do.
   */
  public void addChip(String label) {
    TextView chip = new TextView(context);
    chip.setText(label);
    chip.setTextColor(config.uncheckedTextColor);
    chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    chip.setGravity(Gravity.CENTER);
    chip.setSingleLine(true);

    int chipHeight = dp(32);
    GradientDrawable background = new GradientDrawable();
    background.setColor(config.uncheckedChipColor);
    background.setCornerRadius(chipHeight / 2f);
    chip.setBackground(background);
    chip.setPadding(dp(12), 0, dp(12), 0);

    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, chipHeight);
    if (config.useInsetPadding) {
      int inset = dp(4);
      params.setMargins(inset, inset, inset, inset);
    }
    layout.addView(chip, params);
  }

  private int dp(int value) {
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
  }
}
