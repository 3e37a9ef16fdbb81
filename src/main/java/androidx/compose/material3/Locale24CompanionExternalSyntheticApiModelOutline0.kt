/*
 * Static helpers that build a LocaleList or an EditorBoundsInfo builder and set hint locales on an
 * EditorInfo, each forwarding straight to the platform constructor or property.
 */
package androidx.compose.material3

import android.os.LocaleList
import android.view.inputmethod.EditorBoundsInfo
import android.view.inputmethod.EditorInfo
import java.util.Locale

public object Locale24CompanionExternalSyntheticApiModelOutline0 {
  @JvmStatic
  public fun newLocaleList(vararg locales: Locale) = LocaleList(*locales)

  @JvmStatic
  public fun newEditorBoundsInfoBuilder() = EditorBoundsInfo.Builder()

  @JvmStatic
  public fun setHintLocales(info: EditorInfo, hintLocales: LocaleList?) {
    // A null list is stored as is, replacing any earlier hint locales.
    info.hintLocales = hintLocales
  }
}
