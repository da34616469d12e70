package com.obraren.tool.router

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.liquid.capabl.RouterCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.EcpmService

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoutesTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        RouterCache.seed(app)
    }

    /** Each route of each group whose Root is in the build resolves to its class; providers come back made. */
    @Test
    fun everyRouteInTheBuildResolvesByPath() {
        val groups = HashMap<String, Class<out IRouteGroup>>()
        RouterCache.routeClasses().filter { "\$\$Root\$\$" in it }
            .forEach { (Class.forName(it).getDeclaredConstructor().newInstance() as IRouteRoot).loadInto(groups) }
        assertTrue(groups.keys.containsAll(PROVIDER_GROUPS))
        val failed = groups.values.flatMap { group ->
            val metas = HashMap<String, RouteMeta>()
            group.getDeclaredConstructor().newInstance().loadInto(metas)
            metas.filter { (path, meta) ->
                val postcard = ARouter.getInstance().build(path)
                val resolved = runCatching { LogisticsCenter.completion(postcard) }.isSuccess &&
                    postcard.destination == meta.destination &&
                    (meta.type != RouteType.PROVIDER || meta.destination.isInstance(postcard.provider))
                !resolved
            }.keys
        }
        assertEquals(emptyList<String>(), failed)
    }

    /** Each provider of the Providers tables is found by its service interface. */
    @Test
    fun everyProviderResolvesByType() {
        val providers = HashMap<String, RouteMeta>()
        RouterCache.routeClasses().filter { "\$\$Providers\$\$" in it }
            .forEach { (Class.forName(it).getDeclaredConstructor().newInstance() as IProviderGroup).loadInto(providers) }
        assertTrue(providers.keys.containsAll(TABLE_SERVICES))
        val failed = providers.filter { (service, meta) ->
            val provider: Any? = ARouter.getInstance().navigation(Class.forName(service))
            !(meta.destination.isInstance(provider) && Class.forName(service).isInstance(provider))
        }.keys
        assertEquals(emptySet<String>(), failed)
    }

    @Test
    fun findProviderResolvesAPathOnceAndKnowsNoUnknownOne() {
        val manager = RouterManager.getInstance()
        val ecpm = manager.findProvider<EcpmService>("/toolecpm/ecpm")
        assertTrue(ecpm is EcpmService)
        assertSame(ecpm, manager.findProvider<EcpmService>("/toolecpm/ecpm"))
        assertNull(manager.findProvider("/toolecpm/nothing"))
        assertNull(manager.findProvider(""))
    }

    private companion object {
        val PROVIDER_GROUPS = listOf(
            "push", "toolark", "toolconfig", "toolecpm", "toollaunch", "toolscreen", "toolstatistics", "toolwebview"
        )
        val TABLE_SERVICES = listOf(
            "IPushService", "IEcpmService", "IStatisticsService", "IArkUtilService", "IToolConfigService",
            "ILaunchModuleService", "IToolScreenService", "IToolWebFunctionService"
        ).map { "com.obraren.tool.router.service.$it" }
    }
}
