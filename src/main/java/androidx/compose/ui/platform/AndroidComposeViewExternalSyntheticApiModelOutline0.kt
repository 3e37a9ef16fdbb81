/*
 * Static helpers for a parametric RGB colour space: newTransferParameters builds the parameter
 * object that newRgbColorSpace then takes along with a name, primaries and a white point.
 */
package androidx.compose.ui.platform

import android.graphics.ColorSpace

public object AndroidComposeViewExternalSyntheticApiModelOutline0 {
  @JvmStatic
  public fun newTransferParameters(
    gamma: Double,
    a: Double,
    b: Double,
    c: Double,
    d: Double,
    e: Double,
    f: Double,
  ) = ColorSpace.Rgb.TransferParameters(gamma, a, b, c, d, e, f)

  /**
   * The transfer curve here is fixed by the seven values from newTransferParameters rather than by
   * functions.
   */
  @JvmStatic
  public fun newRgbColorSpace(
    name: String,
    primaries: FloatArray,
    whitePoint: FloatArray,
    transferParameters: ColorSpace.Rgb.TransferParameters,
  ) = ColorSpace.Rgb(name, primaries, whitePoint, transferParameters)

  @JvmStatic
  public fun noOp() {}

  @JvmStatic
  public fun secondNoOp() {}
}
