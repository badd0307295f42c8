/*
 * Shared constants for markdown news rendering: image scaling, a minimum and maximum image height,
 * code block shape and list indent.
 */
package ru.prilalix.shared.ui.news

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object NewsMarkdownDefaults {
    val imageContentScale: ContentScale = ContentScale.Fit
    val imageMinHeight: Dp = 120.dp
    val imageMaxHeight: Dp = 480.dp
    val codeBlockShape: RoundedCornerShape = RoundedCornerShape(8.dp)
    val listIndent: Dp = 16.dp
}
