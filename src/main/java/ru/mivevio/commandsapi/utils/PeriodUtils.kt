package ru.mivevio.commandsapi.utils

import org.joda.time.Period
import org.joda.time.Seconds
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

/**
 * Поддерживает распознавание следующих периодов:
 * <ul>
 * <li>1y, 1year, 1years</li>
 * <li>5mn, 5mon, 5month, 5months</li>
 * <li>4w, 4week, 4weeks</li>
 * <li>2d, 2day, 2days</li>
 * <li>3h, 3hour, 3hours</li>
 * <li>7m, 7min, 7mins, 7minute, 7minutes</li>
 * <li>9s, 9sec, 9secs, 9second, 9seconds</li>
 * </ul>. Можно совмещать их в одной строке (напр. 1year9month4hour).
 * @return Period на основе строки.
 */
fun String.getPeriod(): Period {
    // Within each list, longer suffixes come before their shorter prefixes, so "years" is not read
    // as "y" with "ears" left over. Keep that order when adding forms. Units are read in the order
    // appended here, years first.
    val formatter = PeriodFormatterBuilder()
        .appendYearSuffixes(listOf("years", "year", "y"))
        .appendMonthSuffixes(listOf("months", "month", "mon", "mn"))
        .appendWeekSuffixes(listOf("weeks", "week", "w"))
        .appendDaySuffixes(listOf("days", "day", "d"))
        .appendHourSuffixes(listOf("hours", "hour", "h"))
        .appendMinuteSuffixes(listOf("minutes", "minute", "mins", "min", "m"))
        .appendSecondSuffixes(listOf("seconds", "second", "secs", "sec", "s"))
        .toFormatter()

    // Joda throws IllegalArgumentException when the text does not fully match the formatter.
    return formatter.parsePeriod(this)
}

/**
 * Years are removed first because toStandardSeconds rejects periods that hold years or months.
 * Years count as 365 days and months as 2629743 seconds. Example: "1y2d" gives 31536000 + 172800 =
 * 31708800. The Int result wraps past about 68 years.
 */
fun Period.toSeconds(): Int = years * 31536000 + months * 2629743 + minusYears(years).minusMonths(months).toStandardSeconds().seconds

fun PeriodFormatterBuilder.appendYearSuffixes(list: List<String>) = apply {
    list.forEach { appendYears().appendSuffix(it) }
}

fun PeriodFormatterBuilder.appendMonthSuffixes(list: List<String>) = apply {
    list.forEach { appendMonths().appendSuffix(it) }
}

fun PeriodFormatterBuilder.appendWeekSuffixes(list: List<String>) = apply {
    list.forEach { appendWeeks().appendSuffix(it) }
}

fun PeriodFormatterBuilder.appendDaySuffixes(list: List<String>) = apply {
    list.forEach { appendDays().appendSuffix(it) }
}

fun PeriodFormatterBuilder.appendHourSuffixes(list: List<String>) = apply {
    list.forEach { appendHours().appendSuffix(it) }
}

fun PeriodFormatterBuilder.appendMinuteSuffixes(list: List<String>) = apply {
    list.forEach { appendMinutes().appendSuffix(it) }
}

fun PeriodFormatterBuilder.appendSecondSuffixes(list: List<String>) = apply {
    list.forEach { appendSeconds().appendSuffix(it) }
}
