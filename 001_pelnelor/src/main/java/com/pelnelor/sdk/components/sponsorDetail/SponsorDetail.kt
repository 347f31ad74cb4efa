/*
 * Android view that shows a sponsor's detail blocks in Compose. bind starts the view model fetch
 * and stores the back callback and logo. Content collects the view model state and shows the
 * loading, success or empty view for the block resource.
 */
package com.pelnelor.sdk.components.sponsorDetail

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView

import com.pelnelor.core.sdk.viewModels.sponsorDetailViewModel.SponsorDetailViewModelImpl
import com.pelnelor.core.model.Sponsor
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState

class SponsorDetail @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractComposeView(context, attrs, defStyleAttr) {

  private val vmSponsorDetail = SponsorDetailViewModelImpl()
  private var previous: () -> Unit = {}
  private var sponsorLogo: String? = null

  @Composable
  override fun Content() {
    val uiState by vmSponsorDetail.state.collectAsState()
    ManagementResourceState(
      resourceState = uiState.sponsorBlocks,
      successView = { sponsorBlocks ->
        SponsorDetailSuccessView(
          blocks = requireNotNull(sponsorBlocks),
          previous = previous,
          sponsorLogoUrl = sponsorLogo
        )
      },
      loadingContent = { SponsorDetailLoadingView() },
      emptyContent = { }
    )
  }

  /**
   * previous and sponsorLogo are plain fields, not Compose state, so setting them does not by
   * itself recompose; the success view picks them up the next time it composes, such as when the
   * fetched blocks change the state.
   */
  fun bind(sponsor: Sponsor, previous: () -> Unit) {
    vmSponsorDetail.fetchSponsorBlockByIds(sponsor = sponsor)
    this.previous = previous
    // Keeps the previous logo when the sponsor has none
    sponsor.attributes?.logoUrl?.let { logo ->
      this.sponsorLogo = logo
    }
  }

}
