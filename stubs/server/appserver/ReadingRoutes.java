package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The calls of the app's reading area: store, book detail, reader, audio, comics, search, settings. */
class ReadingRoutes {
    static void register(AppServer server) {
        // The store of each kind of work, by channel (1 boys, 2 girls).
        server.route("novel/index", call -> store(call, "books", "book_id", "cover"));
        server.route("comic/actionHomeStock", call -> store(call, "comics", "comic_id", "vertical_cover"));
        server.route("audio/actionIndex", call -> store(call, "audios", "audio_id", "cover"));
        // Search: the page's hot words and works; results filtered by the keyword in name or author.
        server.route("novel/actionSearchIndex", call -> searchIndex(call, "books", "book_id", "cover"));
        server.route("comic/actionSearchIndex", call -> searchIndex(call, "comics", "comic_id", "vertical_cover"));
        server.route("audio/actionSearchIndex", call -> searchIndex(call, "audios", "audio_id", "cover"));
        server.route("novel/actionSearch", call -> search(call, "books", "book_id", "cover"));
        server.route("comic/actionSearch", call -> search(call, "comics", "comic_id", "vertical_cover"));
        server.route("audio/actionSearch", call -> search(call, "audios", "audio_id", "cover"));
        server.route("novel/actionInfo", call -> {
            JsonObject book = work(call, "books", "book_id");
            JsonObject info = item(book, "book_id", "cover");
            JsonArray chapters = book.getAsJsonArray("chapters");
            info.addProperty("total_chapters", chapters.size());
            info.addProperty("display_label", (book.get("is_finished").getAsString().equals("1") ? "已完结" : "连载中") + " · " + chapters.size() + "章");
            info.add("hot_num", book.get("hot_num"));
            info.addProperty("total_favors", favours(call, "book_id", book));
            JsonObject last = chapters.get(chapters.size() - 1).getAsJsonObject();
            info.add("last_chapter", last.get("chapter_title"));
            info.add("last_chapter_time", last.get("update_time"));
            JsonObject data = recommend(call, "books", "book_id", "cover");
            data.add("book", info);
            return data;
        });
        server.route("chapter/actionNewCatalog", call -> catalog(call, "books", "book_id"));
        // A paid chapter not bought by the user gives only its first paragraph as a preview.
        server.route("chapter/actionText", call -> {
            JsonObject book = work(call, "books", "book_id");
            JsonObject chapter = find(book.getAsJsonArray("chapters"), "chapter_id", call.need("chapter_id", "缺少章节"));
            if (!chapter.has("text")) {
                throw new AppServer.ApiError(1, "章节内容正在更新");
            }
            boolean locked = locked(call, chapter);
            String text = chapter.get("text").getAsString();
            JsonObject data = new JsonObject();
            data.addProperty("content", locked ? text.split("\n")[0] : text);
            data.addProperty("is_preview", locked ? 1 : 0);
            data.add("update_time", chapter.get("update_time"));
            return data;
        });
        // The book end: whether more is coming, its comments and other books of its channel.
        server.route("novel/EndOfRecommend", call -> {
            JsonObject book = work(call, "books", "book_id");
            JsonObject data = new JsonObject();
            boolean finished = book.get("is_finished").getAsString().equals("1");
            data.addProperty("title", finished ? "全书完" : "未完待续");
            data.addProperty("desc", finished ? "《" + book.get("name").getAsString() + "》已经读完了" : "作者正在努力更新中");
            data.addProperty("comment_num", count(call.state.list("comments"), "id", book.get("book_id").getAsString()));
            JsonArray others = new JsonArray();
            for (JsonElement e : call.state.list("books")) {
                if (e != book && e.getAsJsonObject().get("channel").equals(book.get("channel"))) {
                    others.add(item(e.getAsJsonObject(), "book_id", "cover"));
                }
            }
            JsonArray like = new JsonArray();
            like.add(section("猜你喜欢", 1, others));
            data.add("guess_like", like);
            return data;
        });
        server.route("chapter/actionBuy", call -> buy(call, "books", "book_id", "chapter_ids"));
        // The free-reading limit ends for good once the user is VIP or has bought a chapter.
        server.route("chapter/checkbuy", call -> {
            JsonObject user = call.needUser();
            JsonObject data = new JsonObject();
            boolean bought = call.state.find("bought", "uid", user.get("uid").getAsString()) != null;
            data.addProperty("checkbuy", bought || user.get("is_vip").getAsInt() == 1 ? 1 : 0);
            return data;
        });
        // Reading time adds up on the user; the answer says how many friends the user has invited.
        server.route("user/actionUpReadTime", call -> {
            JsonObject user = call.needUser();
            long total = (user.has("read_time") ? user.get("read_time").getAsLong() : 0) + call.number("read_time", 0);
            user.addProperty("read_time", total);
            JsonObject data = new JsonObject();
            int invited = count(call.state.list("users"), "invite_uid", user.get("uid").getAsString());
            data.addProperty("lock", 2);
            data.addProperty("msg", "你已邀请" + invited + "位好友，本书已为你解锁");
            data.addProperty("next", 2);
            data.addProperty("userTaskNum", invited);
            return data;
        });
        // Comments on a work (0 novel, 1 comic, 2 audio), on one chapter when chapter_id is given.
        server.route("comment/list", call -> comments(call, 0, "book_id"));
        server.route("comic/comment-list", call -> comments(call, 1, "comic_id"));
        server.route("audio-chapter/comment-list", call -> comments(call, 2, "audio_id"));
        server.route("comment/post", call -> comment(call, 0, "book_id"));
        server.route("comic/post", call -> comment(call, 1, "comic_id"));
        server.route("audio-chapter/comment-post", call -> comment(call, 2, "audio_id"));
        // Gifts to a book, paid with gold; the book's reward and monthly-ticket counts.
        server.route("reward/gift-option", call -> {
            JsonObject user = call.needUser();
            JsonObject book = work(call, "books", "book_id");
            JsonArray gifts = new JsonArray();
            for (JsonElement e : call.state.list("gift_options")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("gift_price", g.get("gift_price").getAsString());
                gifts.add(g);
            }
            JsonObject data = new JsonObject();
            data.add("list", gifts);
            data.addProperty("gold_remain", gold(user) + "");
            data.add("reward_list", book.has("rewards") ? book.get("rewards") : new JsonArray());
            data.addProperty("tips", "打赏支持作者");
            return data;
        });
        server.route("reward/gift-send", call -> {
            JsonObject user = call.needUser();
            JsonObject book = work(call, "books", "book_id");
            JsonObject gift = call.state.find("gift_options", "gift_id", call.need("gift_id", "请选择礼物"));
            pay(user, gift.get("gift_price").getAsInt());
            if (!book.has("rewards")) {
                book.add("rewards", new JsonArray());
            }
            book.getAsJsonArray("rewards").add(user.get("nickname").getAsString() + "打赏了" + gift.get("title").getAsString());
            return counts(book);
        });
        server.route("reward/ticket-option", call -> {
            JsonObject user = call.needUser();
            JsonObject book = work(call, "books", "book_id");
            int remain = user.has("ticket") ? user.get("ticket").getAsInt() : 0;
            JsonObject info = new JsonObject();
            info.add("book_id", book.get("book_id"));
            info.add("name", book.get("name"));
            info.add("cover", book.get("cover"));
            info.addProperty("can_vote", 1);
            info.addProperty("user_remain", remain);
            info.addProperty("monthly_tips", "本月已获得" + tickets(book) + "张月票");
            info.addProperty("current_month_get", tickets(book) + "");
            info.addProperty("rank_tips", "");
            info.addProperty("last_distance", "");
            info.addProperty("ticket_rule", "每张月票可投给一本书");
            JsonArray options = new JsonArray();
            for (int num : new int[]{1, 2, 5}) {
                JsonObject o = new JsonObject();
                o.addProperty("num", num);
                o.addProperty("title", num + "张");
                o.addProperty("enabled", 1);
                options.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("ticket_info", info);
            data.add("ticket_option", options);
            return data;
        });
        // Votes with the user's monthly tickets; too few asks (902) to buy them with gold (use_gold, 100 a ticket).
        server.route("reward/ticket-vote", call -> {
            JsonObject user = call.needUser();
            JsonObject book = work(call, "books", "book_id");
            int num = call.integer("num", 0);
            int remain = user.has("ticket") ? user.get("ticket").getAsInt() : 0;
            if (call.integer("use_gold", 0) == 1) {
                pay(user, num * 100);
            } else if (remain < num) {
                JsonObject option = new JsonObject();
                option.addProperty("title", "月票不足");
                JsonArray desc = new JsonArray();
                desc.add("还差" + (num - remain) + "张月票，可用" + num * 100 + "金币兑换");
                option.add("desc", desc);
                JsonArray items = new JsonArray();
                for (String[] item : new String[][]{{"兑换", "exchange"}, {"充值", "recharge"}}) {
                    JsonObject i = new JsonObject();
                    i.addProperty("title", item[0]);
                    i.addProperty("action", item[1]);
                    items.add(i);
                }
                option.add("items", items);
                return new AppServer.Whole(AppServer.envelope(902, "月票不足", option));
            } else {
                user.addProperty("ticket", remain - num);
            }
            book.addProperty("tickets", tickets(book) + num);
            return counts(book);
        });
        // A book's share card: its name, lines and the address the QR code leads to.
        server.route("novel/share-novel", call -> {
            JsonObject book = call.state.find("books", "book_id", call.need("novel_id", "缺少作品"));
            JsonObject user = call.user();
            JsonObject data = new JsonObject();
            data.add("title", book.get("name"));
            data.add("desc", book.get("description"));
            data.add("imgUrl", book.get("cover"));
            data.addProperty("link", "{base}share/book/" + book.get("book_id").getAsString() + "?uid=" + (user == null ? "" : user.get("uid").getAsString()));
            return data;
        });
        // Comics: detail, catalogue, a chapter's pictures (the first only while a paid one is not bought).
        server.route("comic/actionInfo", call -> {
            JsonObject comic = work(call, "comics", "comic_id");
            JsonObject info = item(comic, "comic_id", "vertical_cover");
            info.addProperty("total_chapters", comic.getAsJsonArray("chapters").size());
            JsonObject data = new JsonObject();
            data.add("comic", info);
            return data;
        });
        server.route("comic/actionCatalog", call -> catalog(call, "comics", "comic_id"));
        server.route("comic/actionChapter", call -> {
            JsonObject comic = work(call, "comics", "comic_id");
            JsonObject chapter = find(comic.getAsJsonArray("chapters"), "chapter_id", call.need("chapter_id", "缺少章节"));
            boolean locked = locked(call, chapter);
            JsonArray images = new JsonArray();
            for (int i = 1; i <= (locked ? 1 : chapter.get("images").getAsInt()); i++) {
                JsonObject image = new JsonObject();
                String id = chapter.get("chapter_id").getAsString() + "_" + i;
                image.addProperty("image_id", id);
                image.addProperty("image", "{base}img/comic_" + id + ".jpg");
                images.add(image);
            }
            JsonObject data = new JsonObject();
            data.add("image_list", images);
            data.addProperty("is_preview", locked ? 1 : 0);
            return data;
        });
        server.route("comic-chapter/buy", call -> buy(call, "comics", "comic_id", "chapter_ids"));
        // The barrage of a comic chapter: its comments.
        server.route("comic/tucao", call -> {
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement e : call.state.list("comments")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("type").getAsInt() == 1 && c.get("chapter_id").getAsString().equals(call.str("chapter_id"))) {
                    list.add(c);
                }
            }
            data.add("list", list);
            return data;
        });
        server.route("comic/actionRecommend", call -> recommend(call, "comics", "comic_id", "vertical_cover"));
        server.route("comic/actionAddComicReadLog", call -> readLog(call, "comic_id"));
        server.route("comic/actionAdd", call -> collect(call, "comic_id", true));
        server.route("comic/actionDel", call -> collect(call, "comic_id", false));
        // Audio books: detail, catalogue, a chapter's sound (a short preview while a paid one is not bought).
        server.route("audio/actionInfo", call -> {
            JsonObject audio = work(call, "audios", "audio_id");
            JsonObject info = item(audio, "audio_id", "cover");
            info.addProperty("total_chapter", audio.getAsJsonArray("chapters").size());
            info.add("hot_num", audio.get("hot_num"));
            info.addProperty("total_favors", favours(call, "audio_id", audio));
            JsonObject data = new JsonObject();
            data.add("audio", info);
            return data;
        });
        server.route("audio/actionCatalog", call -> {
            JsonObject data = catalog(call, "audios", "audio_id");
            JsonObject audio = work(call, "audios", "audio_id");
            for (int i = 0; i < audio.getAsJsonArray("chapters").size(); i++) {
                int seconds = audio.getAsJsonArray("chapters").get(i).getAsJsonObject().get("duration_second").getAsInt();
                JsonObject c = data.getAsJsonArray("chapter_list").get(i).getAsJsonObject();
                c.addProperty("duration_second", seconds);
                c.addProperty("duration_time", String.format("%02d:%02d", seconds / 60, seconds % 60));
            }
            return data;
        });
        server.route("AudioChapter/actionInfo", call -> {
            JsonObject audio = work(call, "audios", "audio_id");
            JsonObject chapter = find(audio.getAsJsonArray("chapters"), "chapter_id", call.need("chapter_id", "缺少章节"));
            boolean locked = locked(call, chapter);
            JsonObject data = new JsonObject();
            data.addProperty("content", "{base}audio/" + chapter.get("chapter_id").getAsString() + (locked ? "_preview" : "") + ".mp3");
            data.addProperty("is_preview", locked ? 1 : 0);
            return data;
        });
        server.route("audio/actionBuy", call -> buy(call, "audios", "audio_id", "chapter_ids"));
        server.route("audio/actionAddReadLog", call -> readLog(call, "audio_id"));
        server.route("audio/actionInfoRecommend", call -> recommend(call, "audios", "audio_id", "cover"));
        server.route("audio/actionAdd", call -> collect(call, "audio_id", true));
        server.route("audio/actionDel", call -> collect(call, "audio_id", false));
        // The sound files of the chapters asked for that the user may hear in full.
        server.route("audio-chapter/down", call -> {
            JsonObject audio = work(call, "audios", "audio_id");
            JsonArray list = new JsonArray();
            for (String id : call.need("chapter_id", "请选择章节").split(",")) {
                JsonObject chapter = find(audio.getAsJsonArray("chapters"), "chapter_id", id.trim());
                if (!locked(call, chapter)) {
                    JsonObject file = new JsonObject();
                    file.add("audio_id", audio.get("audio_id"));
                    file.add("chapter_id", chapter.get("chapter_id"));
                    file.addProperty("content", "{base}audio/" + id.trim() + ".mp3");
                    list.add(file);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        // Downloads for offline reading: ranges from a chapter on, then their texts (a paid chapter
        // not bought comes as its preview).
        server.route("chapter/down-option", call -> {
            JsonObject book = work(call, "books", "book_id");
            JsonArray chapters = book.getAsJsonArray("chapters");
            int start = 0;
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).getAsJsonObject().get("chapter_id").getAsString().equals(call.str("chapter_id"))) {
                    start = i;
                }
            }
            JsonArray options = new JsonArray();
            for (int num : chapters.size() - start > 2 ? new int[]{2, chapters.size() - start} : new int[]{2}) {
                int end = Math.min(chapters.size(), start + num) - 1;
                int paid = 0;
                for (int i = start; i <= end; i++) {
                    paid += locked(call, chapters.get(i).getAsJsonObject()) ? 1 : 0;
                }
                JsonObject o = new JsonObject();
                o.addProperty("label", "第" + (start + 1) + "-" + (end + 1) + "章");
                o.addProperty("tag", paid == 0 ? "免费" : paid + "章付费只下载试读");
                o.add("s_chapter", chapters.get(start).getAsJsonObject().get("chapter_id"));
                o.addProperty("down_num", end - start + 1);
                o.addProperty("start_order", start);
                o.addProperty("end_order", end);
                options.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("down_option", options);
            return data;
        });
        server.route("chapter/down", call -> {
            JsonObject book = work(call, "books", "book_id");
            JsonArray chapters = book.getAsJsonArray("chapters");
            JsonArray list = new JsonArray();
            int num = call.integer("num", 1);
            for (int i = 0; i < chapters.size(); i++) {
                JsonObject c = chapters.get(i).getAsJsonObject();
                if (list.size() > 0 && list.size() < num || c.get("chapter_id").getAsString().equals(call.str("chapter_id"))) {
                    JsonObject out = chapter(call, book, i);
                    out.add("book_id", book.get("book_id"));
                    String text = c.get("text").getAsString();
                    out.addProperty("chapter_text", locked(call, c) ? text.split("\n")[0] : text);
                    list.add(out);
                }
            }
            JsonObject data = new JsonObject();
            data.add("chapter_list", list);
            return data;
        });
        // Settings: subscribing to the next paid chapter, push switches, the shelf backup.
        server.route("user/autosub", call -> {
            call.needUser().addProperty("auto_sub", call.integer("auto_sub", 0));
            return "";
        });
        server.route("user/push-state", call -> {
            JsonObject user = call.needUser();
            JsonArray list = new JsonArray();
            for (JsonElement e : call.state.list("push_types")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                String key = "push_" + item.get("type").getAsString();
                item.addProperty("status", user.has(key) ? user.get(key).getAsInt() : 1);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        server.route("user/update-push-state", call -> {
            String type = call.need("type", "缺少类型");
            if (call.state.find("push_types", "type", type) == null) {
                throw new AppServer.ApiError(1, "没有这种通知");
            }
            call.needUser().addProperty("push_" + type, call.integer("status", 0));
            return "";
        });
        server.route("user/all-collect", call -> {
            JsonObject user = call.needUser();
            JsonObject data = new JsonObject();
            for (String[] kind : new String[][]{{"book", "books", "book_id", "cover"}, {"comic", "comics", "comic_id", "vertical_cover"}, {"audio", "audios", "audio_id", "cover"}}) {
                JsonArray list = new JsonArray();
                for (JsonElement e : call.state.list("shelf")) {
                    JsonObject s = e.getAsJsonObject();
                    if (s.get("uid").equals(user.get("uid")) && s.has(kind[2])) {
                        list.add(item(call.state.find(kind[1], kind[2], s.get(kind[2]).getAsString()), kind[2], kind[3]));
                    }
                }
                data.add(kind[0], list);
            }
            return data;
        });
        // The first start: books of the chosen channel to put on the shelf.
        server.route("user/start-recommend", call -> {
            String channel = call.need("channel_id", "请选择频道");
            JsonArray books = new JsonArray();
            for (JsonElement e : call.state.list("books")) {
                if (e.getAsJsonObject().get("channel").getAsString().equals(channel)) {
                    JsonObject book = item(e.getAsJsonObject(), "book_id", "cover");
                    book.addProperty("total_chapter", e.getAsJsonObject().getAsJsonArray("chapters").size());
                    books.add(book);
                }
            }
            JsonObject data = new JsonObject();
            data.add("book", books);
            return data;
        });
        // Help and feedback: the questions and answers, the user's feedback (added by
        // answer/post-feedback) with the replies, pictures sent with it.
        server.route("answer/list", call -> {
            JsonObject data = new JsonObject();
            data.add("help_list", call.state.list("feedback_help"));
            return data;
        });
        server.route("answer/feedback-list", call -> {
            JsonObject user = call.needUser();
            JsonArray mine = new JsonArray();
            JsonArray all = call.state.list("feedbacks");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject f = all.get(i).getAsJsonObject();
                if (f.get("uid").getAsString().equals(user.get("uid").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.add("content", f.get("content"));
                    row.addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(f.get("created_at").getAsLong() * 1000)));
                    JsonArray images = new JsonArray();
                    for (String image : f.get("images").getAsString().split(",")) {
                        if (!image.isEmpty()) {
                            images.add(image.startsWith("http") ? image : "{base}" + image);
                        }
                    }
                    row.add("images", images);
                    row.addProperty("reply", f.has("reply") ? f.get("reply").getAsString() : "");
                    mine.add(row);
                }
            }
            int page = call.integer("page_num", 1);
            JsonObject data = new JsonObject();
            data.add("list", State.page(mine, page, 10));
            data.addProperty("current_page", page);
            data.addProperty("total_page", State.totalPages(mine, 10));
            return data;
        });
        server.route("upload/image", call -> {
            String image = call.need("image", "请选择图片");
            if (!image.startsWith("data:image/")) {
                throw new AppServer.ApiError(1, "图片格式不正确");
            }
            String name = "upload/" + call.state.nextId() + ".jpg";
            JsonObject data = new JsonObject();
            data.addProperty("img", name);
            data.addProperty("show_img", "{base}" + name);
            return data;
        });
        server.route("service/about", call -> call.state.object("about"));
        server.route("user/actionAddReadLog", call -> readLog(call, "book_id"));
        // The user's shelf of novels, as Book rows.
        server.route("user/actionBookCollect", call -> {
            JsonObject user = call.needUser();
            JsonArray list = new JsonArray();
            for (JsonElement e : call.state.list("shelf")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("uid").equals(user.get("uid")) && s.has("book_id")) {
                    JsonObject book = call.state.find("books", "book_id", s.get("book_id").getAsString());
                    JsonObject row = item(book, "book_id", "cover");
                    row.addProperty("total_chapter", book.getAsJsonArray("chapters").size());
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        server.route("user/actionCollectAdd", call -> collect(call, "book_id", true));
        server.route("user/actionCollectDel", call -> collect(call, "book_id", false));
    }


    static int gold(JsonObject user) {
        return user.has("gold") ? user.get("gold").getAsInt() : 0;
    }

    /** Takes gold from the user; not enough is refused with 802 and takes nothing. */
    static void pay(JsonObject user, int cost) {
        if (cost > gold(user)) {
            throw new AppServer.ApiError(802, "金币不足");
        }
        user.addProperty("gold", gold(user) - cost);
    }

    static int tickets(JsonObject book) {
        return book.has("tickets") ? book.get("tickets").getAsInt() : 0;
    }

    /** A book's reward and monthly-ticket counts, as the chapters carry them. */
    static JsonObject counts(JsonObject book) {
        JsonObject data = new JsonObject();
        data.addProperty("reward_num", (book.has("rewards") ? book.getAsJsonArray("rewards").size() : 0) + "");
        data.addProperty("ticket_num", tickets(book) + "");
        return data;
    }

    /** One page (10) of the comments, the newest first, on a work or on one of its chapters. */
    static Object comments(Call call, int type, String idKey) {
        String id = call.need(idKey, "缺少作品");
        String chapter = call.str("chapter_id");
        JsonArray all = new JsonArray();
        JsonArray list = call.state.list("comments");
        // The newest first.
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject c = list.get(i).getAsJsonObject();
            if (c.get("type").getAsInt() == type && c.get("id").getAsString().equals(id)
                    && (chapter.isEmpty() || c.get("chapter_id").getAsString().equals(chapter))) {
                all.add(c);
            }
        }
        int page = call.integer("page_num", 1);
        JsonObject data = new JsonObject();
        data.add("list", State.page(all, page, 10));
        data.addProperty("current_page", page);
        data.addProperty("total_page", State.totalPages(all, 10));
        data.addProperty("total_count", all.size());
        return data;
    }

    static Object comment(Call call, int type, String idKey) {
        JsonObject user = call.needUser();
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", call.state.nextId());
        c.addProperty("type", type);
        c.addProperty("id", Long.parseLong(call.need(idKey, "缺少作品")));
        c.addProperty("chapter_id", call.number("chapter_id", 0));
        c.add("uid", user.get("uid"));
        c.add("nickname", user.get("nickname"));
        c.addProperty("avatar", "{base}img/avatar" + user.get("uid").getAsString() + ".png");
        c.addProperty("content", call.need("content", "请输入评论内容"));
        c.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        call.state.list("comments").add(c);
        return "";
    }

    /** The work of the request's id parameter (idKey) in a collection; an unknown one is refused. */
    static JsonObject work(Call call, String collection, String idKey) {
        JsonObject work = call.state.find(collection, idKey, call.need(idKey, "缺少作品"));
        if (work == null) {
            throw new AppServer.ApiError(1, "作品不存在");
        }
        return work;
    }

    static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new AppServer.ApiError(1, "章节不存在");
    }

    /** A work as the lists show it (BaseBookComic). */
    static JsonObject item(JsonObject work, String idKey, String coverKey) {
        JsonObject item = new JsonObject();
        item.add(idKey, work.get(idKey));
        for (String key : new String[]{"name", "author", "description", "tag"}) {
            item.add(key, work.get(key));
        }
        item.add("cover", work.get(coverKey));
        item.add("vertical_cover", work.get(coverKey));
        item.add("heat_number", work.get("hot_num"));
        return item;
    }

    /** A store page: a banner, the search hot words and two sections of the channel's works. */
    static JsonObject store(Call call, String collection, String idKey, String coverKey) {
        String channel = call.str("channel_id", "1");
        JsonArray works = new JsonArray();
        JsonArray hot = new JsonArray();
        JsonArray banner = new JsonArray();
        for (JsonElement e : call.state.list(collection)) {
            JsonObject work = e.getAsJsonObject();
            if (channel.equals("0") || channel.equals(work.get("channel").getAsString())) {
                works.add(item(work, idKey, coverKey));
                hot.add(work.get("name"));
            }
        }
        if (works.size() > 0) {
            JsonObject first = works.get(0).getAsJsonObject();
            JsonObject b = new JsonObject();
            b.addProperty("action", idKey.equals("book_id") ? 3 : idKey.equals("comic_id") ? 4 : 5);
            b.addProperty("content", first.get(idKey).getAsString());
            b.add("title", first.get("name"));
            b.add("image", first.get("cover"));
            banner.add(b);
        }
        JsonObject data = new JsonObject();
        data.add("banner", banner);
        data.add("hot_word", hot);
        JsonArray menus = new JsonArray();
        JsonObject shelf = new JsonObject();
        shelf.addProperty("title", "书架");
        shelf.addProperty("icon", "{base}img/menu_shelf.png");
        shelf.addProperty("action", "book_collection");
        menus.add(shelf);
        data.add("menus_tabs", menus);
        JsonArray label = new JsonArray();
        label.add(section("热门推荐", 1, works));
        label.add(section("全部作品", 7, works));
        data.add("label", label);
        return data;
    }

    static JsonObject searchIndex(Call call, String collection, String idKey, String coverKey) {
        JsonArray hot = new JsonArray();
        JsonArray list = new JsonArray();
        for (JsonElement e : call.state.list(collection)) {
            hot.add(e.getAsJsonObject().get("name"));
            list.add(item(e.getAsJsonObject(), idKey, coverKey));
        }
        JsonObject data = new JsonObject();
        data.add("hot_word", hot);
        data.add("list", list);
        return data;
    }

    static JsonObject search(Call call, String collection, String idKey, String coverKey) {
        String keyword = call.need("keyword", "请输入关键词");
        JsonArray found = new JsonArray();
        for (JsonElement e : call.state.list(collection)) {
            JsonObject work = e.getAsJsonObject();
            if (work.get("name").getAsString().contains(keyword) || work.get("author").getAsString().contains(keyword)) {
                found.add(item(work, idKey, coverKey));
            }
        }
        int page = call.integer("page_num", 1);
        JsonObject data = new JsonObject();
        data.add("data", State.page(found, page, 10));
        data.addProperty("current_page", page);
        data.addProperty("per_page", 10);
        data.addProperty("total", found.size());
        data.addProperty("last_page", State.totalPages(found, 10));
        return data;
    }

    static JsonObject catalog(Call call, String collection, String idKey) {
        JsonObject work = work(call, collection, idKey);
        JsonArray list = new JsonArray();
        for (int i = 0; i < work.getAsJsonArray("chapters").size(); i++) {
            JsonObject c = chapter(call, work, i);
            c.add(idKey, work.get(idKey));
            list.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("chapter_list", list);
        data.addProperty("total_chapters", list.size());
        return data;
    }

    /** Other works of the same channel, as one section. */
    static JsonObject recommend(Call call, String collection, String idKey, String coverKey) {
        JsonObject work = work(call, collection, idKey);
        JsonArray others = new JsonArray();
        for (JsonElement e : call.state.list(collection)) {
            if (e != work && e.getAsJsonObject().get("channel").equals(work.get("channel"))) {
                others.add(item(e.getAsJsonObject(), idKey, coverKey));
            }
        }
        JsonArray label = new JsonArray();
        if (others.size() > 0) {
            label.add(section("猜你喜欢", 1, others));
        }
        JsonObject data = new JsonObject();
        data.add("label", label);
        return data;
    }

    static JsonObject section(String title, int style, JsonArray works) {
        JsonObject s = new JsonObject();
        s.addProperty("label", title);
        s.addProperty("style", style);
        s.add("list", works);
        return s;
    }

    /** How many users keep the work on their shelf. */
    static String favours(Call call, String idKey, JsonObject work) {
        int n = 0;
        for (JsonElement e : call.state.list("shelf")) {
            JsonObject s = e.getAsJsonObject();
            if (s.has(idKey) && s.get(idKey).equals(work.get(idKey))) {
                n++;
            }
        }
        return String.valueOf(n);
    }

    static Object collect(Call call, String idKey, boolean add) {
        JsonObject user = call.needUser();
        JsonArray shelf = call.state.list("shelf");
        for (String id : call.need(idKey, "缺少作品").split(",")) {
            for (int i = shelf.size() - 1; i >= 0; i--) {
                JsonObject s = shelf.get(i).getAsJsonObject();
                if (s.get("uid").equals(user.get("uid")) && s.has(idKey) && s.get(idKey).getAsString().equals(id.trim())) {
                    shelf.remove(i);
                }
            }
            if (add) {
                JsonObject s = new JsonObject();
                s.add("uid", user.get("uid"));
                s.addProperty(idKey, Long.parseLong(id.trim()));
                shelf.add(s);
            }
        }
        return "";
    }

    /** The user's reading history: one entry a work, the last chapter read. */
    static Object readLog(Call call, String idKey) {
        JsonObject user = call.needUser();
        JsonArray logs = call.state.list("read_logs");
        String id = call.need(idKey, "缺少作品");
        for (int i = logs.size() - 1; i >= 0; i--) {
            JsonObject log = logs.get(i).getAsJsonObject();
            if (log.get("uid").equals(user.get("uid")) && log.has(idKey) && log.get(idKey).getAsString().equals(id)) {
                logs.remove(i);
            }
        }
        JsonObject log = new JsonObject();
        log.add("uid", user.get("uid"));
        log.addProperty(idKey, Long.parseLong(id));
        log.addProperty("chapter_id", call.number("chapter_id", 0));
        logs.add(log);
        return "";
    }

    /** A chapter is locked when it has a price and the request's user has not bought it. */
    static boolean locked(Call call, JsonObject chapter) {
        if (chapter.get("price").getAsInt() == 0) {
            return false;
        }
        JsonObject user = call.user();
        if (user == null) {
            return true;
        }
        for (JsonElement e : call.state.list("bought")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("uid").equals(user.get("uid")) && b.get("chapter_id").equals(chapter.get("chapter_id"))) {
                return false;
            }
        }
        return true;
    }

    /** A chapter of a work's catalog as the app's chapter beans read it. */
    static JsonObject chapter(Call call, JsonObject work, int index) {
        JsonArray chapters = work.getAsJsonArray("chapters");
        JsonObject c = chapters.get(index).getAsJsonObject();
        JsonObject out = new JsonObject();
        out.add("chapter_id", c.get("chapter_id"));
        out.add("chapter_title", c.get("chapter_title"));
        out.addProperty("display_order", index);
        out.addProperty("is_vip", c.get("price").getAsInt() > 0 ? 1 : 0);
        out.addProperty("is_preview", locked(call, c) ? 1 : 0);
        out.addProperty("can_read", locked(call, c) ? 0 : 1);
        out.add("update_time", c.get("update_time"));
        out.add("updated_at", c.get("update_time"));
        out.addProperty("chapter_price", c.get("price").getAsString());
        out.addProperty("last_chapter", index > 0 ? chapters.get(index - 1).getAsJsonObject().get("chapter_id").getAsLong() : 0);
        out.addProperty("next_chapter", index < chapters.size() - 1 ? chapters.get(index + 1).getAsJsonObject().get("chapter_id").getAsLong() : 0);
        out.addProperty("comment_num", String.valueOf(count(call.state.list("comments"), "chapter_id", c.get("chapter_id").getAsString())));
        out.add("reward_num", counts(work).get("reward_num"));
        out.add("ticket_num", counts(work).get("ticket_num"));
        return out;
    }

    static int count(JsonArray list, String field, String value) {
        int n = 0;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Buys chapters with the user's gold: the chapter_id list, or num chapters from it. Not enough
     * gold is refused with 802 and changes nothing.
     */
    static Object buy(Call call, String collection, String idKey, String answerKey) {
        JsonObject user = call.needUser();
        JsonObject work = work(call, collection, idKey);
        JsonArray chapters = work.getAsJsonArray("chapters");
        JsonArray wanted = new JsonArray();
        String[] ids = call.need("chapter_id", "缺少章节").split(",");
        int num = call.integer("num", -1);
        for (int i = 0; i < chapters.size(); i++) {
            JsonObject c = chapters.get(i).getAsJsonObject();
            boolean named = false;
            for (String id : ids) {
                named |= id.trim().equals(c.get("chapter_id").getAsString());
            }
            if ((named || (num > 0 && wanted.size() > 0 && wanted.size() < num)) && locked(call, c)) {
                wanted.add(c);
            }
        }
        int cost = 0;
        for (JsonElement e : wanted) {
            cost += e.getAsJsonObject().get("price").getAsInt();
        }
        pay(user, cost);
        JsonArray bought = new JsonArray();
        for (JsonElement e : wanted) {
            JsonObject b = new JsonObject();
            b.add("uid", user.get("uid"));
            b.add("chapter_id", e.getAsJsonObject().get("chapter_id"));
            call.state.list("bought").add(b);
            bought.add(e.getAsJsonObject().get("chapter_id"));
        }
        JsonObject data = new JsonObject();
        data.add(answerKey, bought);
        return data;
    }
}
