package com.liquid.capabl

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = com.obraren.module_launch.databinding.ItemScanFileBinding.inflate(inflater)
        assertNotNull(binding.tvTitle)
    }
}
