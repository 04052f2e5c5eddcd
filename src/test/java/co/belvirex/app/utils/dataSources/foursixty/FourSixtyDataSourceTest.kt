package co.belvirex.app.utils.dataSources.foursixty

import co.belvirex.app.models.foursixty.FourSixtyResponse
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shoppable Instagram block's feed, read a page at a time from the feed stand-in (started by
 * StandInServersListener) at the address of the foursixty_feed_url setting.
 */
@RunWith(RobolectricTestRunner::class)
class FourSixtyDataSourceTest {

    @Test
    fun aPageOfThePostsTaggingAProduct() {
        val done = CountDownLatch(1)
        var response: FourSixtyResponse? = null
        var error: Throwable? = null

        // Three posts of the feed tag the denim jacket (raw id 9); the first page of two holds the
        // two newest.
        FourSixtyDataSource.fetchFourSixtyModels(
            "9",
            { response = it; done.countDown() },
            { error = it; done.countDown() },
            1,
            2
        )
        done.await(10, TimeUnit.SECONDS)

        assertNull(error)
        assertEquals(3, response?.count)
        val posts = response!!.results
        assertEquals(
            listOf(
                "http://127.0.0.1:8580/cdn/instagram/belvirex-post-2.jpg",
                "http://127.0.0.1:8580/cdn/instagram/belvirex-post-8.jpg"
            ),
            posts.map { it.mainImageUrl }
        )
        val jacket = posts[0].links.first().product
        assertEquals("9", jacket?.remoteId)
        assertEquals("Denim Jacket", jacket?.title)
        assertEquals(0.35f, posts[0].links.first().y)
    }
}
