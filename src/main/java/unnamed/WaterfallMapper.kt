/*
 * Converts server waterfall steps into mediator steps by matching each step's network name against
 * the known ad networks. Order is kept, and a step it cannot match is dropped with a warning.
 */
package unnamed

import ir.tapsell.mediation.ad.waterfall.Waterfall
import ir.tapsell.mediation.adnetwork.model.AdNetwork
import ir.tapsell.mediation.network.model.WaterfallResponse

/**
 * Maps the server's waterfall steps to the mediator's: each step's network by its name. A step of
 * a network this SDK does not know is left out.
 */
interface WaterfallMapper {
    companion object {
        /**
         * Example: steps for A, an unknown X and B give steps for A and B; when several networks
         * match, the first one wins.
         */
        @JvmStatic fun convert(mapper: WaterfallMapper, steps: List<WaterfallResponse.Step>): List<Waterfall.Step> = steps.mapNotNull { step ->
            val network = AdNetwork.values().firstOrNull { StringMatcher.namesMatch(it.name, step.adNetwork) }
            if (network == null) Logger.warn("Mediator", "Waterfall", "Unknown ad network in waterfall", kotlin.Pair("AdNetwork", step.adNetwork))
            network?.let { Waterfall.Step(it, step.zoneId) }
        }

        @JvmStatic fun mapAdNetworks(mapper: WaterfallMapper, steps: List<WaterfallResponse.Step>) = convert(mapper, steps)
    }
}
