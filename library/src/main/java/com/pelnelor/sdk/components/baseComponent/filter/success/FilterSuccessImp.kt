/*
 * Draws a full-screen filter panel with Compose: a title row with a close icon, a scrollable block
 * of three checkbox sections for difficulty, cost per person and preparation time, a clear action,
 * and an apply button that shows a result count. Content takes all of its data and callbacks from
 * FilterSuccessParameters and hands each part to a smaller composable, so the class itself holds
 * no fields. A checkbox toggle sends the tapped option back to the caller, and the caller's
 * updated list drives the next draw.
 */
package com.pelnelor.sdk.components.baseComponent.filter.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.model.CatalogFilterOptions
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

/**
 * Implements FilterSuccess with no state of its own, so repeated Content calls draw only from the
 * parameters they are given.
 */
class FilterSuccessImp: FilterSuccess {

    @Composable
    override fun Content(params: FilterSuccessParameters) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.white),
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                FilterHeader(closeDialog = params.closeDialog)

                // weight(1f, fill = false) caps this column at the height left after the header
                // and bottom buttons but lets it shrink when its content is shorter, so the clear
                // and apply buttons stay on screen while the sections scroll.
                Column(modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.Start) {
                    FilterSection(text = Localisation.Catalog.difficulty.localised,
                        catalogFilterOptions = params.difficulties,
                        onCheckedCallback = params.onDifficultyChanged)

                    Divider(modifier = Modifier.padding(vertical = 16.dp))

                    FilterSection(text = Localisation.Catalog.costPerPerson.localised,
                        catalogFilterOptions = params.costs,
                        onCheckedCallback = params.onCostFilterChanged)

                    Divider(modifier = Modifier.padding(vertical = 16.dp))

                    FilterSection(text = Localisation.Catalog.preparationTime.localised,
                        catalogFilterOptions = params.times,
                        onCheckedCallback = params.onTimeFilterChanged)
                }

                ClearButton(params.clearFilter)

                Divider(modifier = Modifier.padding(vertical = 8.dp))

                ApplyAndGoButton(applyAndGo = params.applyAndGo,
                    numberOfResult = params.numberOfResult)
            }
        }
    }

    /**
     * SpaceBetween on a full-width row puts the title at the left and the close icon at the right
     * edge; the icon has a null content description, so screen readers do not announce it.
     */
    @Composable
    fun FilterHeader(
        closeDialog: () -> Unit
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier,
                text = Localisation.Catalog.filtersTitle.localised,
                color = Colors.black,
                style = Typography.subtitleBold
            )

            Clickable(
                onClick = closeDialog,
                content = {
                    Image(
                        imageVector = Icons.Default.Close, contentDescription = null
                    )
                }
            )
        }
    }

    /**
     * Emits a bold heading followed by one checkbox row per option in list order; an empty list
     * shows only the heading.
     */
    @Composable
    fun FilterSection(
        text: String,
        catalogFilterOptions: List<CatalogFilterOptions>,
        onCheckedCallback: (CatalogFilterOptions) -> Unit
    ) {

        Text(
            text = text,
            style = Typography.bodyBold,
        )

        // The state is made with mutableStateOf without remember, so each recomposition of this
        // section builds it again from catOption.isSelected, and a box shows the caller's value
        // after every redraw. The updateFilter lambda ignores its argument and reports the
        // captured catOption instead.
        catalogFilterOptions.forEach { catOption ->
            CheckboxRow(
                catOption = catOption,
                checkedState = mutableStateOf(catOption.isSelected),
                updateFilter = {
                    onCheckedCallback(catOption)
                }
            )
        }
    }

    /**
     * Shows one option as a checkbox and its uiLabel side by side, reporting taps through
     * updateFilter.
     */
    @Composable
    fun CheckboxRow(
        catOption: CatalogFilterOptions,
        checkedState: MutableState<Boolean>,
        updateFilter: (CatalogFilterOptions) -> Unit
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = checkedState.value,
                onCheckedChange = { isChecked ->
                    // On changing checkbox state we update inner state in order to display its state
                    checkedState.value = isChecked
                    // And we update the state in list filter
                    updateFilter(
                        catOption
                    )
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = Colors.primary
                )
            )
            Text(
                text = catOption.uiLabel
            )
        }
    }

    @Composable
    fun ClearButton(clearFilter: () -> Unit) {

        // Padding comes before background here, so the white fill covers only the area inside the
        // 8dp inset around the centred label.
        Clickable(
            onClick = { clearFilter() },
            content = {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .background(Color.White),
                    text = Localisation.Catalog.clearFilter.localised,
                    style = Typography.body,
                    textAlign = TextAlign.Center
                )
            }
        )
    }

    @Composable
    fun ApplyAndGoButton(applyAndGo: () -> Unit, numberOfResult:Int) {

        // Background comes before padding here, so the primary colour also fills the 16dp padding
        // and forms a solid full-width band around the white label.
        Clickable(
            onClick = applyAndGo,
            content = {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Colors.primary)
                        .padding(16.dp),
                    text = Localisation.Catalog.applyAndGo(numberOfResult).localised,
                    style = Typography.linkSemibold,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    color = Colors.white
                )
            }
        )
    }
}
