package badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import shape.ButtonBorders
import androidx.compose.ui.unit.dp

/** The kinds of card a badge counts, with their colour. */
enum class BadgeType(val color: Color) {
    RedCard(Color(0xFFE53935)),
    YellowCard(Color(0xFFFDD835)),
}

/** A card of [type]'s colour with [count] on it. */
@Composable
fun CardCountBadge(count: Int, type: BadgeType, modifier: Modifier = Modifier) {
    Box(modifier.background(type.color, ButtonBorders.roundedShape(2.dp)), contentAlignment = Alignment.Center) {
        Text(count.toString(), color = Color.White, fontSize = 10.sp)
    }
}
