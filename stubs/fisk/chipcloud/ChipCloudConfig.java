// Small working replacement for ChipCloud's ChipCloudConfig (not served): how the chips look and select.
package fisk.chipcloud;

import android.graphics.Color;

public class ChipCloudConfig {

  ChipCloud.SelectMode selectMode = ChipCloud.SelectMode.none;
  int uncheckedChipColor = Color.LTGRAY;
  int uncheckedTextColor = Color.BLACK;
  boolean useInsetPadding;

  public ChipCloudConfig selectMode(ChipCloud.SelectMode selectMode) {
    this.selectMode = selectMode;
    return this;
  }

  public ChipCloudConfig uncheckedChipColor(int color) {
    this.uncheckedChipColor = color;
    return this;
  }

  public ChipCloudConfig uncheckedTextColor(int color) {
    this.uncheckedTextColor = color;
    return this;
  }

  /** Leaves a gap around each chip. */
  public ChipCloudConfig useInsetPadding(boolean useInsetPadding) {
    this.useInsetPadding = useInsetPadding;
    return this;
  }
}
