package com.pelnelor.sdk.components.baseComponent.myMealButton

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.viewModels.myMealButton.MyMealButtonViewModel
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.baseComponent.myMealButton.success.MyMealButtonSuccessParameters
import com.pelnelor.sdk.di.TemplateDI

class MyMealButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Placeholder until bind is called; clicking an unbound button only logs an error.
     */
    private var onclick: () -> Unit = {
        LogHandler.error.invoke("[Miam][Error] You must init onclick on My meal button")
    }

    /**
     * Initiate the mandatory values when the component initiate
     * @param onclick is a function launch when you click on button
     */
    fun bind(onclick: () -> Unit) {
        // A plain var, not Compose state, so rebinding after the success view is composed takes
        // effect only on the next recomposition.
        this.onclick = onclick
    }

    private val myMealButtonVM =
        MyMealButtonViewModel()

    @Composable
    override fun Content() {
        // Keyed on Unit, so the view model listens again each time this content enters the
        // composition and is disposed once, when it leaves.
        DisposableEffect(Unit) {
            myMealButtonVM.registerListeners()
            onDispose {
                myMealButtonVM.dispose()
            }
        }
        val state by myMealButtonVM.uiState.collectAsState()
        // The success branch needs a non-null count and requireNotNull throws otherwise; both
        // other branches show the empty template.
        ManagementResourceState(
            state.recipeCount,
            { recipeCount ->
                TemplateDI.myMealButton.success.view.Content(
                    MyMealButtonSuccessParameters(
                        recipeCount = requireNotNull(recipeCount),
                        onClick = onclick
                    )
                )
            },
            { TemplateDI.myMealButton.empty.view.Content() },
            { TemplateDI.myMealButton.empty.view.Content() }
        )
    }
}
