package app.format

import app.converters.Converters

/** The number with at most the given decimals, as the app shows quantities and weights. */
fun Double.formatDecimals(decimals: Int): String = Converters.formatNumber(this, decimals)
