/*
 * Reads a local EPUB zip into a chapter list and chapter text. open parses container.xml to find
 * the OPF, then the manifest, the spine and a table of contents from the NCX or the EPUB3 nav
 * document, and keeps the result for the last file it parsed. getChapterList and getContent both
 * start from open and are synchronized, so they share that one cached entry. Chapter text is the
 * chapter file's HTML reduced by regular expressions to one paragraph per line.
 */
package com.jz.jzkjapp.widget.view.page.model

import com.jz.jzkjapp.widget.view.page.db.Book
import com.jz.jzkjapp.widget.view.page.db.BookChapter
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory

/**
 * 本地 EPUB 文件读取：book.bookUrl 为 epub 文件路径。
 *
 * 目录取自 OPF 中 spine 指定的 NCX（没有时取 EPUB3 的 nav 文档），都没有时按 spine 顺序每个文件一章。
 * 章节 url 为相对 OPF 所在目录的文件路径（目录项带锚点时为 "路径#锚点"），与服务端目录中的 path 对应，
 * 书签、阅读位置都按这个 url 匹配。
 */
object EPUBFile {

    /** 解析过的 epub 结构，按文件路径与修改时间缓存最近一本。 */
    private class Epub(
        val path: String,
        val modified: Long,
        /** OPF 所在目录（zip 内路径，以 / 结尾，根目录时为空串） */
        val opfDir: String,
        /** spine 顺序的文件，路径相对 opfDir */
        val spine: List<String>,
        /** 目录：标题与相对 opfDir 的路径（可带 #锚点） */
        val toc: List<Pair<String, String>>
    )

    /**
     * There is one slot: opening a different file replaces it, and a failed parse stores null, so
     * the next call parses again.
     */
    private var cache: Epub? = null

    /**
     * 解析目录，得到按阅读顺序排列的章节（index 从 0 起）；文件无法解析时返回空列表。
     */
    @Synchronized
    fun getChapterList(book: Book): List<BookChapter> {
        val bookUrl: String = book.bookUrl ?: return emptyList()
        val epub = open(bookUrl) ?: return emptyList()
        val chapters = ArrayList<BookChapter>()
        if (epub.toc.isNotEmpty()) {
            // The chapter index is the position in the flattened TOC, so two entries for one file
            // with different anchors become two chapters that read the same text.
            epub.toc.forEachIndexed { i, (title, href) ->
                chapters.add(BookChapter(url = href, title = title, bookUrl = bookUrl, index = i))
            }
        } else {
            // The spine fallback opens the zip again on each call, because the parsed entry does
            // not keep it open.
            ZipFile(epub.path).use { zip ->
                epub.spine.forEachIndexed { i, href ->
                    val title = readEntry(zip, epub.opfDir + href)
                        ?.let { htmlTitle(decode(it)) }.orEmpty()
                    // A first spine file without a title gets a fixed cover title; any other
                    // untitled file keeps an empty title.
                    chapters.add(
                        BookChapter(
                            url = href,
                            title = if (i == 0 && title.isEmpty()) "封面" else title,
                            bookUrl = bookUrl,
                            index = i
                        )
                    )
                }
            }
        }
        return chapters
    }

    /**
     * 章节正文：取章节文件 body 中的文字，每段一行（段间以 "\n" 分隔），脚本、样式与标签去掉。
     * 目录项带锚点时读取整个文件。文件不存在时返回 null。
     */
    @Synchronized
    fun getContent(book: Book, chapter: BookChapter): String? {
        val epub = open(book.bookUrl ?: return null) ?: return null
        // The anchor is dropped, so "Text/c1.xhtml#s2" reads the entry at opfDir +
        // "Text/c1.xhtml", for example "OEBPS/Text/c1.xhtml".
        val href = chapter.url?.substringBefore('#') ?: return null
        val bytes = ZipFile(epub.path).use { readEntry(it, epub.opfDir + href) } ?: return null
        return htmlToText(decode(bytes))
    }

    private fun open(path: String): Epub? {
        val file = File(path)
        if (!file.exists()) return null
        // The cache is used only when both the path and the file's modification time match, so a
        // file replaced in place is parsed again.
        cache?.let {
            if (it.path == path && it.modified == file.lastModified()) return it
        }
        // Any exception from opening or parsing the zip is printed and turns into null.
        val epub = try {
            ZipFile(file).use { parse(it, path, file.lastModified()) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        cache = epub
        return epub
    }

    private fun parse(zip: ZipFile, path: String, modified: Long): Epub? {
        // META-INF/container.xml -> OPF
        val container = readEntry(zip, "META-INF/container.xml")?.let { xml(it) } ?: return null
        val opfPath = elements(container.documentElement, "rootfile")
            .firstOrNull { it.getAttribute("full-path").isNotEmpty() }
            ?.getAttribute("full-path") ?: return null
        // This is the OPF's directory with a trailing slash: "OEBPS/content.opf" gives "OEBPS/",
        // and a root-level "content.opf" gives "".
        val opfDir = opfPath.substringBeforeLast('/', "").let { if (it.isEmpty()) "" else "$it/" }
        val opf = readEntry(zip, opfPath)?.let { xml(it) } ?: return null

        // manifest: id -> (href 相对 opfDir, properties)
        val manifest = LinkedHashMap<String, Pair<String, String>>()
        elements(opf.documentElement, "item").forEach {
            val id = it.getAttribute("id")
            val href = it.getAttribute("href")
            if (id.isNotEmpty() && href.isNotEmpty()) {
                // hrefs are URL-decoded and normalized once here, so "./Text/a%20b.xhtml" is
                // stored as "Text/a b.xhtml" and later lookups compare like with like; a repeated
                // id keeps the last item.
                manifest[id] = Pair(resolve("", urlDecode(href)), it.getAttribute("properties"))
            }
        }
        val spineElement = elements(opf.documentElement, "spine").firstOrNull()
        // itemrefs whose idref is not in the manifest are dropped.
        val spine = spineElement?.let { s ->
            elements(s, "itemref").mapNotNull { manifest[it.getAttribute("idref")]?.first }
        }.orEmpty()
        // This holds every file the OPF lists, whether in the spine or not; TOC entries that point
        // anywhere else are skipped.
        val existing = spine.toSet() + manifest.values.map { it.first }

        // NCX（spine 的 toc 属性，或 media-type 为 ncx 的条目）
        var toc: List<Pair<String, String>> = emptyList()
        // The spine's toc id is tried first. When it is missing or names no manifest item, the
        // first item with the NCX media type is used.
        val ncxHref = spineElement?.getAttribute("toc")?.let { manifest[it]?.first }
            ?: elements(opf.documentElement, "item")
                .firstOrNull { it.getAttribute("media-type") == "application/x-dtbncx+xml" }
                ?.let { resolve("", urlDecode(it.getAttribute("href"))) }
        if (ncxHref != null) {
            readEntry(zip, opfDir + ncxHref)?.let { xml(it) }?.let { ncx ->
                val navMap = elements(ncx.documentElement, "navMap").firstOrNull()
                if (navMap != null) {
                    val list = ArrayList<Pair<String, String>>()
                    // NCX links are relative to the NCX file itself: an NCX at "Misc/toc.ncx" with
                    // src "../Text/a.xhtml" resolves to "Text/a.xhtml".
                    readNavPoints(navMap, dirOf(ncxHref), existing, list)
                    toc = list
                }
            }
        }
        // EPUB3 nav 文档
        if (toc.isEmpty()) {
            // Only the first manifest item whose space-separated properties include nav is tried.
            manifest.values.firstOrNull { it.second.split(' ').contains("nav") }?.first?.let { navHref ->
                readEntry(zip, opfDir + navHref)?.let { xml(it) }?.let { nav ->
                    val navs = elements(nav.documentElement, "nav")
                    val tocNav = navs.firstOrNull {
                        // epub:type is matched through its namespace and also by the literal
                        // prefixed attribute name; if no nav has either, the first nav is taken.
                        it.getAttributeNS(OPS_NS, "type") == "toc" || it.getAttribute("epub:type") == "toc"
                    } ?: navs.firstOrNull()
                    tocNav?.let { n ->
                        val list = ArrayList<Pair<String, String>>()
                        // Only the first ol directly under the chosen nav is read; a nav without
                        // one still sets toc to an empty list.
                        childElements(n, "ol").firstOrNull()?.let { readNavList(it, dirOf(navHref), existing, list) }
                        toc = list
                    }
                }
            }
        }
        return Epub(path, modified, opfDir, spine, toc)
    }

    private const val OPS_NS = "http://www.idpf.org/2007/ops"

    /** NCX 的 navPoint（含子级，按文档顺序展开）；指向不存在文件的条目跳过，但其子级保留。 */
    private fun readNavPoints(parent: Element, baseDir: String, existing: Set<String>, out: MutableList<Pair<String, String>>) {
        childElements(parent, "navPoint").forEach { point ->
            val title = childElements(point, "navLabel").firstOrNull()
                ?.let { childElements(it, "text").firstOrNull() }
                ?.textContent?.let { collapse(it) }.orEmpty()
            val src = childElements(point, "content").firstOrNull()?.getAttribute("src").orEmpty()
            addTocEntry(title, src, baseDir, existing, out)
            // Children are added right after their parent, giving depth-first document order.
            readNavPoints(point, baseDir, existing, out)
        }
    }

    /** nav 文档中的 ol/li 目录（含子级）。 */
    private fun readNavList(ol: Element, baseDir: String, existing: Set<String>, out: MutableList<Pair<String, String>>) {
        childElements(ol, "li").forEach { li ->
            childElements(li, "a").firstOrNull()?.let { a ->
                addTocEntry(collapse(a.textContent), a.getAttribute("href"), baseDir, existing, out)
            }
            childElements(li, "ol").firstOrNull()?.let { readNavList(it, baseDir, existing, out) }
        }
    }

    private fun addTocEntry(title: String, src: String, baseDir: String, existing: Set<String>, out: MutableList<Pair<String, String>>) {
        if (src.isEmpty()) return
        val file = resolve(baseDir, urlDecode(src.substringBefore('#')))
        // Links to files outside existing are dropped.
        if (file !in existing) return
        // A blank fragment is left off, so with baseDir "Text/", "a.xhtml#p3" gives
        // "Text/a.xhtml#p3" and "a.xhtml" gives "Text/a.xhtml".
        val fragment = src.substringAfter('#', "")
        out.add(Pair(title, if (fragment.isBlank()) file else "$file#$fragment"))
    }

    private fun xml(bytes: ByteArray): Document? = try {
        val factory = DocumentBuilderFactory.newInstance()
        // Namespace awareness fills localName, which the element lookups below rely on.
        factory.isNamespaceAware = true
        factory.isValidating = false
        try {
            // This stops the parser from fetching a DTD named in the DOCTYPE; parsers that do not
            // know the feature throw, and that exception is ignored.
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        } catch (e: Exception) {
        }
        factory.newDocumentBuilder().parse(ByteArrayInputStream(bytes))
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * When localName is null, the part after the prefix is used: "opf:item" gives "item".
     */
    private fun localName(node: Node): String = node.localName ?: node.nodeName.substringAfter(':')

    /** 所有层级中名为 name 的元素（忽略命名空间前缀）。 */
    private fun elements(root: Element, name: String): List<Element> {
        val list = ArrayList<Element>()
        fun walk(node: Node) {
            val children = node.childNodes
            for (i in 0 until children.length) {
                val child = children.item(i)
                if (child is Element) {
                    if (localName(child) == name) list.add(child)
                    walk(child)
                }
            }
        }
        // The root itself counts, and matches are searched inside other matches too, all in
        // document order.
        if (localName(root) == name) list.add(root)
        walk(root)
        return list
    }

    /** 直接子元素中名为 name 的元素。 */
    private fun childElements(parent: Element, name: String): List<Element> {
        val list = ArrayList<Element>()
        val children = parent.childNodes
        for (i in 0 until children.length) {
            val child = children.item(i)
            if (child is Element && localName(child) == name) list.add(child)
        }
        return list
    }

    /** zip 中的文件内容；找不到完全相同的名字时忽略大小写再找一次。 */
    private fun readEntry(zip: ZipFile, name: String): ByteArray? {
        // The case-insensitive retry walks every entry, so a miss costs a full scan of the zip.
        val entry = zip.getEntry(name)
            ?: zip.entries().asSequence().firstOrNull { it.name.equals(name, ignoreCase = true) }
            ?: return null
        return zip.getInputStream(entry).use { it.readBytes() }
    }

    /**
     * Keeps the trailing slash: "a/b/c.ncx" gives "a/b/", and a bare "c.ncx" gives "".
     */
    private fun dirOf(path: String): String = path.substringBeforeLast('/', "").let { if (it.isEmpty()) "" else "$it/" }

    /** 把 rel 按 baseDir 解析成规范路径（处理 . 与 ..）。 */
    private fun resolve(baseDir: String, rel: String): String {
        // A leading slash ignores baseDir. Empty and "." segments vanish, and ".." removes the
        // last kept segment without going above the root: baseDir "Text/" with "../Images/x.png"
        // gives "Images/x.png".
        val parts = ArrayList<String>()
        (if (rel.startsWith("/")) rel.substring(1) else baseDir + rel).split('/').forEach {
            when (it) {
                "", "." -> Unit
                ".." -> if (parts.isNotEmpty()) parts.removeAt(parts.size - 1)
                else -> parts.add(it)
            }
        }
        return parts.joinToString("/")
    }

    private fun urlDecode(s: String): String = try {
        // '+' is escaped first because URLDecoder would turn it into a space; input with a
        // malformed % escape throws and is returned unchanged.
        URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")
    } catch (e: Exception) {
        s
    }

    private fun collapse(s: String): String = s.replace(Regex("\\s+"), " ").trim()

    /** 按 XML 声明或 meta 中的编码解码，默认 UTF-8。 */
    private fun decode(bytes: ByteArray): String {
        // The first 1024 bytes are read as ISO-8859-1, which maps every byte to a character, so an
        // ASCII declaration can be found whatever the real encoding is.
        val head = String(bytes, 0, minOf(bytes.size, 1024), Charsets.ISO_8859_1)
        // The XML encoding declaration is tried before an HTML charset; an unknown name falls back
        // to UTF-8.
        val name = Regex("encoding\\s*=\\s*[\"']([\\w.:-]+)[\"']", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1)
            ?: Regex("charset\\s*=\\s*[\"']?([\\w.:-]+)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1)
        val charset = try {
            if (name != null) Charset.forName(name) else Charsets.UTF_8
        } catch (e: Exception) {
            Charsets.UTF_8
        }
        return String(bytes, charset)
    }

    /**
     * Tags inside the title are removed, entities unescaped and whitespace collapsed; a page with
     * no title element gives an empty string.
     */
    private fun htmlTitle(html: String): String =
        Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
            .find(html)?.groupValues?.get(1)?.let { collapse(unescape(it.replace(Regex("<[^>]*>"), ""))) }.orEmpty()

    private fun htmlToText(html: String): String {
        val options = setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
        // The greedy match runs to the last closing body tag; without a body, the whole document
        // is used.
        var body = Regex("<body[^>]*>(.*)</body>", options).find(html)?.groupValues?.get(1) ?: html
        // Comments are removed first so that tags inside them are not kept. Script and style lose
        // their contents through the backreference. Block tags become line breaks before all other
        // tags are stripped.
        body = body.replace(Regex("<!--.*?-->", options), "")
            .replace(Regex("<(script|style)\\b[^>]*>.*?</\\1\\s*>", options), "")
            .replace(Regex("<(br|/?p|/?div|/?h[1-6]|/?li|/?tr|/?blockquote|/?section)\\b[^>]*>", RegexOption.IGNORE_CASE), "\n")
            .replace(Regex("<[^>]*>"), "")
        // Entities are unescaped only after the tags are removed, so an escaped "&lt;b&gt;"
        // survives as text. Non-breaking spaces become plain spaces so trim removes them, and
        // empty lines are dropped.
        return unescape(body).split('\n')
            .map { it.replace('\u00A0', ' ').trim() }
            .filter { it.isNotEmpty() }
            .joinToString("\n")
    }

    private fun unescape(s: String): String =
        Regex("&(#[xX][0-9a-fA-F]+|#\\d+|[a-zA-Z]+);").replace(s) { m ->
            val v = m.groupValues[1]
            when {
                // Numeric references decode to their code point, so "&#65;" and "&#x41;" both give
                // "A"; a number that does not parse leaves the reference as written.
                v.startsWith("#x") || v.startsWith("#X") -> v.substring(2).toIntOrNull(16)?.let { String(Character.toChars(it)) } ?: m.value
                v.startsWith("#") -> v.substring(1).toIntOrNull()?.let { String(Character.toChars(it)) } ?: m.value
                else -> when (v) {
                    "nbsp" -> " "
                    "amp" -> "&"
                    "lt" -> "<"
                    "gt" -> ">"
                    "quot" -> "\""
                    "apos" -> "'"
                    "mdash" -> "—"
                    "ndash" -> "–"
                    "hellip" -> "…"
                    "ldquo" -> "“"
                    "rdquo" -> "”"
                    "lsquo" -> "‘"
                    "rsquo" -> "’"
                    else -> m.value
                }
            }
        }
}
