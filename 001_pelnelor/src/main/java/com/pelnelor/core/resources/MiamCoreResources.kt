/*
 * Exposes Android string and plural resource ids as moko-resources objects grouped by kind, so
 * shared code can refer to them through these containers.
 */
package com.pelnelor.core.resources

import com.pelnelor.kmm_miam_sdk.android.R
import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.FileResource
import dev.icerock.moko.resources.FontResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

object MiamCoreResources {
  /**
   * Each entry wraps the matching generated R.string id; the text and any format arguments live in
   * the Android resource files, not here.
   */
  object strings : ResourceContainer<StringResource> {
    val single_amount: StringResource = StringResource(resourceId = R.string.single_amount)

    val single_cancel: StringResource = StringResource(resourceId = R.string.single_cancel)

    val single_continue: StringResource = StringResource(resourceId = R.string.single_continue)

    val single_vat: StringResource = StringResource(resourceId = R.string.single_vat)

    val formatted_string: StringResource = StringResource(resourceId = R.string.formatted_string)

      val formatted_string_in_between: StringResource =
        StringResource(resourceId = R.string.formatted_string_in_between)

      val formatted_int: StringResource = StringResource(resourceId = R.string.formatted_int)
  }

  /**
   * Plural entries wrap R.plurals ids, whose quantity form is chosen when the resource is resolved
   * with a count.
   */
  object plurals : ResourceContainer<PluralsResource> {
    val items: PluralsResource = PluralsResource(resourceId = R.plurals.items)

      val formatted_items: PluralsResource = PluralsResource(resourceId = R.plurals.formatted_items)
  }

  /**
   * These containers declare no entries, so no image, font, file, color or asset resource is
   * reachable through this object.
   */
  object images : ResourceContainer<ImageResource>

  object fonts : ResourceContainer<FontResource>

  object files : ResourceContainer<FileResource>

  object colors : ResourceContainer<ColorResource>

  object assets : ResourceContainer<AssetResource>
}
