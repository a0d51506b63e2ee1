/*
 * Builds a full-screen, semi-transparent debug overlay for one BlockInfo, with a close button and
 * a segmented picker that switches between a block, page and API panel. InspectionView owns all of
 * the UI state: the selected panel and the block panel's three expansion flags. It passes those
 * flags, with toggle callbacks, down to the stateless BlockView. BlockView and PageView get their
 * text from DebugContext.shared.description, using descriptors built from the block's page and
 * item. Every panel lays out its sections through ExpandableSection, which composes a section's
 * content only while it is expanded.
 */
package com.tortano.android.bellatec.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortano.android.bellatec.debug.DebugContext

/**
 * Main inspection view that shows Block, Page, or API information.
 */
@Composable
fun InspectionView(
    block: BlockInfo,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The expansion flags live here rather than in BlockView so they survive switching to another
    // panel and back; BlockView leaves the composition while it is not selected and would lose
    // anything it remembered itself. Attributes start open and the other two sections start
    // closed.
    var isAttributesExpanded by remember { mutableStateOf(true) }
    var isBlockExpanded by remember { mutableStateOf(false) }
    var isJsonExpanded by remember { mutableStateOf(false) }
    // The overlay starts on the block panel; a picker tap writes this value, and the recomposition
    // swaps the panel shown below.
    var selectedView by remember { mutableStateOf(ViewType.BLOCK) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.8f))
            .padding(16.dp)
    ) {
        // Header with close button
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // onClose is only forwarded; hiding the overlay is left to the caller.
            IconButton(onClick = onClose, modifier = Modifier.size(48.dp)) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    tint = Color.White
                )
            }

            // Segmented picker
            Row(
                modifier = Modifier
                    .weight(1f)
                    .selectableGroup(),
                horizontalArrangement = Arrangement.spacedBy(0.dp)
            ) {
                // Segments follow the declaration order of ViewType.entries. Each takes weight 1f,
                // so with N entries each gets 1/N of the width left after the 48dp close button
                // and the 16dp gap.
                ViewType.entries.forEach { viewType ->
                    val selected = viewType == selectedView
                    // Only the outer edges of the segment group keep their rounded corners
                    val shape = when (viewType) {
                        // BLOCK squares only its end corners and PAGE only its start corners;
                        // every other entry falls to else and gets all four corners squared.
                        ViewType.BLOCK -> MaterialTheme.shapes.small.copy(
                            topEnd = CornerSize(0.dp),
                            bottomEnd = CornerSize(0.dp)
                        )
                        ViewType.PAGE -> MaterialTheme.shapes.small.copy(
                            topStart = CornerSize(0.dp),
                            bottomStart = CornerSize(0.dp)
                        )
                        else -> MaterialTheme.shapes.small.copy(
                            topStart = CornerSize(0.dp),
                            topEnd = CornerSize(0.dp),
                            bottomStart = CornerSize(0.dp),
                            bottomEnd = CornerSize(0.dp)
                        )
                    }
                    // buttonColors gives the selected segment a gray fill and the others dark
                    // gray, so the selection shows as a filled background.
                    TextButton(
                        onClick = { selectedView = viewType },
                        modifier = Modifier.weight(1f),
                        shape = shape,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = if (selected) Color.Gray else Color.DarkGray,
                            contentColor = Color.White
                        )
                    ) {
                        // Bold text is a second selection cue besides the fill color.
                        Text(
                            text = viewType.title,
                            fontSize = 14.sp,
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Content based on selected mode
        when (selectedView) {
            // Only the selected branch is composed, so the hidden panels fetch no descriptions and
            // lose their scroll positions.
            ViewType.BLOCK -> {
                // Each callback flips only its own flag. For example, with isBlockExpanded false,
                // a tap on the Block header sets it to true, and the Block section's content is
                // composed on the next pass.
                BlockView(
                    block = block,
                    isAttributesExpanded = isAttributesExpanded,
                    isBlockExpanded = isBlockExpanded,
                    isJsonExpanded = isJsonExpanded,
                    onAttributesExpanded = { isAttributesExpanded = !isAttributesExpanded },
                    onBlockExpanded = { isBlockExpanded = !isBlockExpanded },
                    onJsonExpanded = { isJsonExpanded = !isJsonExpanded }
                )
            }
            ViewType.PAGE -> {
                PageView(block = block)
            }
            ViewType.API -> {
                ApiView()
            }
        }
    }
}

@Composable
fun BlockView(
    block: BlockInfo,
    isAttributesExpanded: Boolean,
    isBlockExpanded: Boolean,
    isJsonExpanded: Boolean,
    onAttributesExpanded: () -> Unit,
    onBlockExpanded: () -> Unit,
    onJsonExpanded: () -> Unit
) {
    // The panel scrolls by itself, and its scroll state is remembered here, so it returns to the
    // top whenever the block panel is switched away from and back to. For page 3 and item 5 the
    // header reads "Page 3, Item: 5".
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        // Page indicator
        Text(
            text = "Page ${block.page}, Item: ${block.item}",
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        // A divider sits before each section and one more after the last, so every section is
        // framed above and below.
        Divider(color = Color.White, thickness = 1.dp)

        // Attributes section
        ExpandableSection(
            title = "Publication Attributes",
            isExpanded = isAttributesExpanded,
            onToggle = onAttributesExpanded
        ) {
            Text(
                text = "Publication attributes",
                color = Color.Gray,
                fontSize = 12.sp
            )
        }

        Divider(color = Color.White, thickness = 1.dp)

        // Block section
        ExpandableSection(
            title = "Block",
            isExpanded = isBlockExpanded,
            onToggle = onBlockExpanded
        ) {
            // This runs only while the section is expanded, because ExpandableSection skips its
            // content otherwise; while it is open it is called again on each recomposition of the
            // section. For page 3 and item 5 the descriptor is Block(3, 5).
            Text(
                text = DebugContext.shared.description(
                    DebugContext.Descriptor.Block(block.page, block.item)
                ),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 12.sp
            )
        }

        Divider(color = Color.White, thickness = 1.dp)

        // Block JSON section
        ExpandableSection(
            title = "Block JSON",
            isExpanded = isJsonExpanded,
            onToggle = onJsonExpanded
        ) {
            // Same pattern as the Block section, but with a BlockJson descriptor for the same page
            // and item, drawn at a smaller font size.
            Text(
                text = DebugContext.shared.description(
                    DebugContext.Descriptor.BlockJson(block.page, block.item)
                ),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 10.sp
            )
        }

        Divider(color = Color.White, thickness = 1.dp)
    }
}

@Composable
fun PageView(block: BlockInfo) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = "Page ${block.page}",
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        // Unlike the block panel, this text is composed whenever the page panel is shown, with no
        // expand step, and the descriptor is keyed only by the block's page, so the item plays no
        // part here.
        Text(
            text = DebugContext.shared.description(
                DebugContext.Descriptor.PageJson(block.page)
            ),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 9.sp
        )
    }
}

@Composable
fun ApiView() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = "API Requests/Responses",
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        // No onToggle is passed, so the section keeps the default isExpanded of true: no arrow is
        // drawn and the content is always shown.
        ExpandableSection(title = "List Publications") {
            Text(
                text = "API view for List Publications",
                color = Color.Gray,
                fontSize = 12.sp
            )
        }

        ExpandableSection(title = "Get Publications") {
            Text(
                text = "API view for Get Publications",
                color = Color.Gray,
                fontSize = 12.sp
            )
        }

        ExpandableSection(title = "Search") {
            Text(
                text = "API view for Search",
                color = Color.Gray,
                fontSize = 12.sp
            )
        }

        ExpandableSection(title = "Categories") {
            Text(
                text = "API view for Categories",
                color = Color.Gray,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Stateless: the caller owns isExpanded and decides what onToggle does. With a null onToggle and
 * the defaults, the result is a fixed header that is always open.
 */
@Composable
fun ExpandableSection(
    title: String,
    isExpanded: Boolean = true,
    onToggle: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    Column {
        // The whole header row takes the tap; with a null onToggle, the ?.invoke call makes the
        // tap do nothing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onToggle?.invoke() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The arrow and its 8dp gap appear only for toggleable sections, so fixed headers
            // start flush at the left. The arrow comes from the platform's android.R drawables,
            // pointing up when the section is open and down when it is closed.
            if (onToggle != null) {
                Icon(
                    painter = painterResource(
                        if (isExpanded) android.R.drawable.arrow_up_float
                        else android.R.drawable.arrow_down_float
                    ),
                    contentDescription = if (isExpanded) "Collapse" else "Expand",
                    modifier = Modifier.size(16.dp),
                    tint = Color.White
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(
                text = title,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // Content is composed only while expanded, which is what stops collapsed sections from
        // building their text. The 8dp spacer is added along with it, so a collapsed section is
        // just its header.
        if (isExpanded) {
            Spacer(modifier = Modifier.height(8.dp))
            content()
        }
    }
}
