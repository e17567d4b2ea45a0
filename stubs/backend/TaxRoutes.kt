/*
 * Part of the back end's stand-in (see BackendServer): taxes by country (backend/data/tax.json; a
 * country not listed has none). The toto's tax on winnings is answered for the country asked for,
 * each request kept in the data set's "taxRequests", so a read from the app's store instead of
 * the network shows. A stake's tax is taken from its win (the payout less the stake) at the
 * country's bet tax, and what is paid out after it is answered with it.
 */
package backend

object TaxRoutes : Routes {
    /** The tax modes the app sends (those of the coupon's coefficient types). */
    private val MODES = setOf(0, 1)

    override fun register(routing: Routing) {
        routing.get("/Toto/TaxStatus") { request ->
            val countryId = request.required("countryId").toInt()
            Store.list("tax", "taxRequests").add(Json.obj("countryId" to countryId, "language" to request.required("language")))
            val percent = country(countryId)?.get("totoTaxPercent")?.asDouble ?: 0.0
            Json.obj("Value" to Json.obj("hasTax" to (percent > 0.0), "taxPercent" to percent), "Error" to null)
        }
        routing.get("/Tax/GetTax") { request ->
            val sum = request.required("sum").toDouble()
            val coef = request.required("coef").toDouble()
            if (sum <= 0.0 || coef < 1.0) throw HttpError(400, "Bad stake $sum at $coef")
            if (request.required("mode").toInt() !in MODES) throw HttpError(400, "Unknown tax mode")
            val percent = country(request.required("countryId").toInt())?.get("betTaxPercent")?.asDouble ?: 0.0
            val payout = Store.money(sum * coef)
            val tax = Store.money((payout - sum).coerceAtLeast(0.0) * percent / 100)
            Json.obj("payout" to payout, "taxPercent" to percent, "tax" to tax, "resultAmount" to Store.money(payout - tax))
        }
    }

    private fun country(countryId: Int) =
        Store.objects("tax", "countries").firstOrNull { it["countryId"].asInt == countryId }
}
