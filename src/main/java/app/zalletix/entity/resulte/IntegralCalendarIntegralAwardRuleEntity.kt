/*
 * Wraps one nullable integral amount, stored as a string.
 */
package app.zalletix.entity.resulte

data class IntegralCalendarIntegralAwardRuleEntity(val integralNum :String?)
