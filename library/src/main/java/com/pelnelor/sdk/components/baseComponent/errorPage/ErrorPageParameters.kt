package com.pelnelor.sdk.components.baseComponent.errorPage

import com.pelnelor.core.localisation.Localisation

/**
 * Generic parameters for error page
 */
data class ErrorPageParameters(
    /** Error message  */
    val errorText: String = Localisation.Error.generic.localised,
    /** Label of the main action button  */
    val actionText: String = Localisation.Error.retry.localised,
    /** Action on main button  */
    val action: () -> Unit = {},
)
