package text

/**
 * "7" becomes "07"; longer strings stay as they are.
 */
fun String.padTwoDigits(): String = padStart(2, '0')
