package com.pelnelor.core.localisation

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.localisation.i18n.I18n
import com.pelnelor.core.localisation.i18n.I18nResource
import com.pelnelor.core.localisation.i18n.asStringDesc

/** Resolves a resource to its text with the context the host gave the SDK. */
object I18nResolver {
    fun localize(resource: I18nResource): I18n =
        I18n(resource.accessibilityKey, resource.asStringDesc().toString(MiamDI.environment.context!!))
}
