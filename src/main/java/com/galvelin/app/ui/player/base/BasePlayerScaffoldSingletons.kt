package com.galvelin.app.ui.player.base

/**
 * Field numbers do not follow class numbers: lambda_1 wraps Lambda1, lambda_2 to lambda_9 wrap
 * Lambda12 to Lambda19, and lambda_10 to lambda_19 wrap Lambda2 to Lambda11.
 */
object BasePlayerScaffoldSingletons {

    /**
     * Each wrapper gets a distinct integer key and false. Each val is created once, when this
     * object initializes, and is then shared by every caller.
     */
    internal val lambda_1: u3.g_2<*, *, *, *> = e0.g_2(87754527, BasePlayerScaffoldLambda1, false)

    internal val lambda_2: u3.g_2<*, *, *, *> = e0.g_2(2104296571, BasePlayerScaffoldLambda12, false)

    internal val lambda_3: u3.g_2<*, *, *, *> = e0.g_2(-1229794070, BasePlayerScaffoldLambda13, false)

    internal val lambda_4: u3.g_2<*, *, *, *> = e0.g_2(-1742497325, BasePlayerScaffoldLambda14, false)

    internal val lambda_5: u3.g_2<*, *, *, *> = e0.g_2(-1171267982, BasePlayerScaffoldLambda15, false)

    internal val lambda_6: u3.g_2<*, *, *, *> = e0.g_2(-600038639, BasePlayerScaffoldLambda16, false)

    internal val lambda_7: u3.g_2<*, *, *, *> = e0.g_2(1472247855, BasePlayerScaffoldLambda17, false)

    internal val lambda_8: u3.g_2<*, *, *, *> = e0.g_2(-1140295341, BasePlayerScaffoldLambda18, false)

    internal val lambda_9: u3.g_2<*, *, *, *> = e0.g_2(357778713, BasePlayerScaffoldLambda19, false)

    internal val lambda_10: u3.g_2<*, *, *, *> = e0.g_2(-231555224, BasePlayerScaffoldLambda2, false)

    internal val lambda_11: u3.g_2<*, *, *, *> = e0.g_2(812232745, BasePlayerScaffoldLambda3, false)

    internal val lambda_12: u3.g_2<*, *, *, *> = e0.g_2(1856020714, BasePlayerScaffoldLambda4, false)

    internal val lambda_13: u3.g_2<*, *, *, *> = e0.g_2(-921619882, BasePlayerScaffoldLambda5, false)

    internal val lambda_14: u3.g_2<*, *, *, *> = e0.g_2(304045911, BasePlayerScaffoldLambda6, false)

    internal val lambda_15: u3.g_2<*, *, *, *> = e0.g_2(1529711704, BasePlayerScaffoldLambda7, false)

    internal val lambda_16: u3.g_2<*, *, *, *> = e0.g_2(-1097284645, BasePlayerScaffoldLambda8, false)

    internal val lambda_17: u3.g_2<*, *, *, *> = e0.g_2(-53496676, BasePlayerScaffoldLambda9, false)

    internal val lambda_18: u3.g_2<*, *, *, *> = e0.g_2(990291293, BasePlayerScaffoldLambda10, false)

    internal val lambda_19: u3.g_2<*, *, *, *> = e0.g_2(1266852585, BasePlayerScaffoldLambda11, false)
}
