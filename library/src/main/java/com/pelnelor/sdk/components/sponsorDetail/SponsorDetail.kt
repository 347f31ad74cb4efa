/*
 * Android view hosting Compose content that shows a sponsor's detail blocks loaded through a view
 * model. One of the bind overloads must be called to start the fetch and set the back callback.
 * Content then observes the view model state and passes it to ManagementResourceState, which
 * chooses the success, loading or empty view. The loading and empty views come from the
 * sponsorDetail config when set, and from the default views otherwise.
 */
package com.pelnelor.sdk.components.sponsorDetail

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.model.Sponsor
import com.pelnelor.core.viewModels.sponsorDetailViewModel.SponsorDetailViewModelImpl
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageParameters
import com.pelnelor.sdk.components.baseComponent.loader.LoaderParameters
import com.pelnelor.sdk.components.sponsorDetail.success.SponsorDetailSuccessView
import com.pelnelor.sdk.di.TemplateDI

class SponsorDetail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * One view model per view instance; its state drives Content.
     */
    private val vmSponsorDetail: SponsorDetailViewModelImpl = SponsorDetailViewModelImpl()
    /**
     * Back action shared by the success view and the empty page's button; does nothing until bind
     * is called.
     */
    private var previous: () -> Unit = {}
    /**
     * Set only by the Sponsor overload, and kept from an earlier bind when the new sponsor has no
     * logo URL.
     */
    private var sponsorLogo: String? = null

    fun bind(sponsor: Sponsor, previous: () -> Unit) {
        vmSponsorDetail.fetchSponsorBlockByIds(sponsor)
        this.previous = previous
        sponsor.attributes?.logoUrl?.let {
            this.sponsorLogo = it
        }
    }

    fun bind(sponsorId: String, previous: () -> Unit) {
        vmSponsorDetail.fetchSponsorBlockByIds(sponsorId)
        this.previous = previous
    }

    @Composable
    override fun Content() {
        // Recomposes whenever the view model publishes new state.
        val state by vmSponsorDetail.state.collectAsState()

        // requireNotNull in the success lambda throws if the blocks it receives are null.
        ManagementResourceState(
            state.sponsorBlocks,
            successView = {
                SponsorDetailSuccessView(requireNotNull(it), previous, sponsorLogo)
            },
            loadingView = {
                // Custom loader if configured, default loader otherwise
                TemplateDI.sponsorDetail.loading?.view?.let { it.Content(LoaderParameters) }
                    ?: TemplateDI.defaultViews.loading.view.Content(LoaderParameters)
            },
            emptyView = {
                TemplateDI.sponsorDetail.empty.let { config ->
                    val parameters = EmptyPageParameters(
                        title = Localisation.SponsorDetail.emptyTitle.localised,
                        subtitle = Localisation.SponsorDetail.emptySubtitle.localised,
                        haveAnAction = true,
                        actionText = Localisation.SponsorDetail.emptyCta.localised,
                        action = { previous() }
                    )
                    // A null empty config falls back to the default empty page with the same
                    // parameters.
                    config?.let { it.view.Content(parameters) } ?: TemplateDI.defaultViews.empty.view.Content(parameters)
                }
            }
        )
    }
}
