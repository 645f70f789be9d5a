/*
 * Test fixtures: a sample store in its own temporary folder, tiny PNG files, a lookup of the
 * store's data folder and a local web server over a folder. Before building the store,
 * sampleRepository names headlessResources. Its initializer swaps the resource environment for a
 * fixed English, light, MDPI one, so string lookups work without a screen.
 */
package com.telsatec.dorleno

import com.telsatec.dorleno.database.CategorySetting
import com.telsatec.dorleno.database.Maker
import com.telsatec.dorleno.database.Toy
import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.database.ToyRepository
import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceEnvironment
import org.jetbrains.compose.resources.ThemeQualifier
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO

/**
 * Builds the environment by reflection from the first constructor, with language en, an empty
 * region, the light theme and MDPI density.
 */
private val environment = ResourceEnvironment::class.java.constructors.first()
    .newInstance(LanguageQualifier("en"), RegionQualifier(""), ThemeQualifier.LIGHT, DensityQualifier.MDPI) as ResourceEnvironment

/**
 * A named function, so it can be handed on as a function reference.
 */
private fun fixedEnvironment() = environment

/** getString reads the screen density from AWT, which a headless test has not: it gets a fixed environment instead. */
private val headlessResources = Class.forName("org.jetbrains.compose.resources.ResourceEnvironmentKt")
    .getMethod("setGetResourceEnvironment", kotlin.reflect.KFunction::class.java).invoke(null, ::fixedEnvironment)

/** A store in a new temporary folder, its data folder holding the pictures the toys name. */
fun sampleRepository(): ToyRepository {
    headlessResources
    // A new temporary folder on each call, so tests never share files.
    val root = Files.createTempDirectory("dorleno").toFile()
    val data = File(root, "data").apply { mkdirs() }
    // These are exactly the files the toys and the Fly maker name, each an 8x8 PNG.
    listOf("car1.png", "car1_side.png", "fly_logo.png").forEach { png(File(data, it)) }
    val repository = ToyRepository(ToyDatabase(File(root, "home")))
    repository.setSetting("data_path", data.path)
    repository.db.update {
        it.copy(
            categories = listOf(CategorySetting("slots", "car", "Slot cars"), CategorySetting("trucks", "truck", "Trucks")),
            makers = listOf(Maker("Fly", "Spain", "Spanish maker", "fly_logo.png", "10", "0"), Maker("Scalextric", "UK"))
        )
    }
    // The tests rely on these counts: slots has toys 1 and 2, trucks has toy 3, Fly makes toys 1
    // and 3, and Scalextric makes toy 2. Only toy 1 has pictures.
    repository.saveToy(Toy(1, "slots", description = "Porsche 917", picture = "car1.png", makerCombo = "Fly", scale = "1:32", color = "Red",
        bitmaps = "car1_side.png", bitmapsSize = "10", bitmapsTimeStamp = "5"))
    repository.saveToy(Toy(2, "slots", description = "Ferrari 512", makerCombo = "Scalextric", scale = "1:24"))
    repository.saveToy(Toy(3, "trucks", description = "Scania", makerCombo = "Fly", scale = "1:32"))
    return repository
}

fun png(file: File): File = file.also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }

fun dataDir(repository: ToyRepository) = File(repository.getDataPathSetting()!!)

/** A static web site: the files of [dir] over HTTP on 127.0.0.1. Returns its base URL. */
fun serve(dir: File): String {
    // Port 0 lets the system pick a free port, which is read back after the server starts.
    val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/") { exchange ->
        val file = File(dir, exchange.requestURI.path.removePrefix("/"))
        val body = if (file.isFile) file.readBytes() else null
        // A length of -1 sends the 404 with no body.
        exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
        body?.let { exchange.responseBody.write(it) }
        exchange.close()
    }
    server.start()
    return "http://127.0.0.1:${server.address.port}"
}
