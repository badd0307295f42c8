/*
 * Shows a news item as its title text only; tapping the text calls onClick.
 */
package ru.prilalix.shared.ui.news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.prilalix.shared.domain.model.NewsItem

@Composable
fun CompactNewsCard(
    item: NewsItem,
    onClick: () -> Unit,
) {
    BasicText(text = item.title, modifier = Modifier.clickable(onClick = onClick))
}
