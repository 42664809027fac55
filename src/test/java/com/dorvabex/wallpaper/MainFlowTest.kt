/*
 * Exercises MainActivity's tab bar, the Genres list, and the category and favourites grids under
 * Robolectric. Activities are built with Robolectric.buildActivity. Grids are laid out by hand
 * through item() so their view holders exist, and clicks go to those item views. Any step that
 * reaches the database runs inside stopsAtTheDatabaseName, which expects Room's
 * IllegalArgumentException. Each test therefore checks the state reached before that point and
 * ends the step there.
 */
package com.dorvabex.wallpaper

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dorvabex.wallpaper.activity.CategoryActivity
import com.dorvabex.wallpaper.activity.CollectActivity
import com.dorvabex.wallpaper.activity.MainActivity
import com.dorvabex.wallpaper.data.ItemData
import com.dorvabex.wallpaper.data.LiveWallpaper
import event.WallpaperMessageEvent
import fragment.GenresFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.WallpaperViewModel

/**
 * MainActivity's tabs, Genres from the shipped catalogue, the category and favourites grids.
 * Showing a picked wallpaper on Home builds the Room database, whose name is hidden (""): Room refuses it,
 * and those steps stop there.
 */
@RunWith(RobolectricTestRunner::class)
class MainFlowTest {

    /**
     * The Robolectric application, used to build intents and to read which activities were
     * started.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Two wallpapers differing in their third argument, 0 and 1. The category grid hides the VIP
     * badge for the first and shows it for the second.
     */
    private val wallpapers = arrayListOf(
        LiveWallpaper("i1", 1, 0, 0, "p1", "v1", 1),
        LiveWallpaper("i2", 1, 1, 0, "p2", "", 2),
    )

    /**
     * Passes only when run throws an IllegalArgumentException whose message starts with Room's
     * empty-name text. Any other exception still fails the test, with the message shown.
     */
    private fun stopsAtTheDatabaseName(run: () -> Unit) {
        val error = assertThrows(IllegalArgumentException::class.java) { run() }
        assertTrue(error.message!!, error.message!!.startsWith("Cannot build a database with null or empty name"))
    }

    /**
     * A RecyclerView outside a laid-out window has no view holders. Measuring it to exactly
     * 1080x1920 and laying it out binds the rows that fit, so findViewHolderForAdapterPosition
     * finds them.
     */
    private fun RecyclerView.item(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun mainShowsThreeTabsAndColoursTheBarByTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab count and pager page count must both be 3 for select() to move the pager to each
        // tab.
        assertEquals(3, main.binding.tlMain.tabCount)
        assertEquals(3, main.binding.vp2Main.adapter!!.itemCount)
        // The order ends on tab 0, so the last check proves the colour switches back rather than
        // just staying the same.
        for ((tab, colour) in listOf(1 to R.color.color_1D1D20, 2 to R.color.color_1D1D20, 0 to R.color.color_6e000000)) {
            main.binding.tlMain.getTabAt(tab)!!.select()
            assertEquals(tab, main.binding.vp2Main.currentItem)
            assertEquals(ContextCompat.getColor(main, colour), (main.binding.tlMain.background as ColorDrawable).color)
        }
        // a list handed to MainActivity goes to Home, which stops at the database
        val picked = Intent(app, MainActivity::class.java).putParcelableArrayListExtra("", wallpapers)
        // The exception comes out of setup(), so the list reaches Home and the database while
        // MainActivity is being created.
        stopsAtTheDatabaseName { Robolectric.buildActivity(MainActivity::class.java, picked).setup() }
    }

    @Test
    fun genresShowTheCatalogueAndATapPicksItForHome() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.tlMain.getTabAt(1)!!.select()
        // Idling lets the pager create the Genres fragment and fill its list before the binding is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val genres = (main.fragments[1] as GenresFragment).binding.recycler
        // Every adapter item is cast to WallEntity, so a row of another type fails the test here.
        val categories = (genres.adapter as com.dorvabex.wallpaper.fragment.GenresAdapter).data.map { it as ItemData.WallEntity }
        // Order and sizes come from the shipped catalogue: Nature with two wallpapers first, then
        // Abstract with one.
        assertEquals(listOf("Nature" to 2, "Abstract" to 1), categories.map { it.categoryName to it.wallpaperList.size })

        // Row 0 is Nature. Its text_more opens the category page, and its inner recycler holds its
        // wallpapers.
        val row = genres.item(0)
        row.findViewById<View>(R.id.text_more).performClick()
        val more = shadowOf(app).nextStartedActivity
        assertEquals(CategoryActivity::class.java.name, more.component!!.className)
        assertEquals("Nature", more.getStringExtra("")) // list and name share the hidden key: the name is put last

        // The owner is the activity, so this reads the same WallpaperViewModel instance the
        // fragment's tap wrote to.
        val viewModel = ViewModelProvider(main)[WallpaperViewModel::class.java]
        stopsAtTheDatabaseName { row.findViewById<RecyclerView>(R.id.recycler).item(1).performClick() }
        // The pick is stored before the database step fails: index 1 together with Nature's whole
        // list.
        assertEquals(1 to categories[0].wallpaperList, viewModel.getSelectedWallpapers().value)
    }

    /**
     * EventBus subscriber that records each WallpaperMessageEvent posted while it is registered.
     * With EventBus's default posting-thread delivery, the list is filled during the click itself.
     */
    class Events {
        val received = mutableListOf<WallpaperMessageEvent>()

        @Subscribe
        fun on(event: WallpaperMessageEvent) {
            received.add(event)
        }
    }

    @Test
    fun categoryGridTapPostsThePickToMainActivity() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Registered on the default bus, which CategoryActivity posts to. The finally block
        // unregisters it so a failed assertion does not leave it subscribed for later tests.
        val events = Events().also { EventBus.getDefault().register(it) }
        try {
            val shown = Intent(app, CategoryActivity::class.java).putParcelableArrayListExtra("", wallpapers)
            val grid = Robolectric.buildActivity(CategoryActivity::class.java, shown).setup().get().binding.recycler
            // Item 0 has third argument 0 and its badge is INVISIBLE, not GONE. Item 1 shows its
            // badge.
            assertEquals(View.INVISIBLE, grid.item(0).findViewById<View>(R.id.vip_imageview).visibility)
            assertEquals(View.VISIBLE, grid.item(1).findViewById<View>(R.id.vip_imageview).visibility)

            // Tapping position 1 posts the pair (1, full list) and then starts MainActivity.
            grid.item(1).performClick()
            assertEquals(listOf(1 to wallpapers), events.received.map { it.payload })
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            // The pick resets the main pager's page to 0, the Home tab.
            assertEquals(0, ViewModelProvider(main)[WallpaperViewModel::class.java].pages.value)
            // Idling runs the queued work that hands the pick to Home, which then reaches the
            // database.
            stopsAtTheDatabaseName { shadowOf(Looper.getMainLooper()).idle() }
        } finally {
            EventBus.getDefault().unregister(events)
        }
        // favourites come from the same database
        stopsAtTheDatabaseName { Robolectric.buildActivity(CollectActivity::class.java).setup() }
    }
}
