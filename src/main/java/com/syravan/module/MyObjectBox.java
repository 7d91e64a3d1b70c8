/*
 * Builds an ObjectBox schema of fourteen entities in code and hands it to a BoxStoreBuilder.
 * builder() is the public entry point. It asks getModel() for the serialized model bytes, then
 * registers the generated __INSTANCE object of each entity class on that same builder. getModel()
 * drives one shared ModelBuilder. It records the highest entity and index ids, then calls one
 * buildEntity method per entity, and each of those opens an entity, declares its properties and
 * closes it with entityDone() before the next one starts. The entities listed in getModel() and in
 * builder() have to stay the same, and every id/uid pair must agree with the last-id markers that
 * point at it.
 */
package com.syravan.module;

import com.syravan.module.model.AudioChapter_;
import com.syravan.module.model.Audio_;
import com.syravan.module.model.BaseVideo_;
import com.syravan.module.model.BookChapter_;
import com.syravan.module.model.BookMarkBean_;
import com.syravan.module.model.Book_;
import com.syravan.module.model.ComicChapter_;
import com.syravan.module.model.Comic_;
import com.syravan.module.model.Downoption_;
import com.syravan.module.model.IPPOOL_;
import com.syravan.module.model.JegBean_;
import com.syravan.module.model.VideoChapter_;
import com.syravan.module.ui.localshell.bean.LocalBook_;
import com.syravan.module.ui.localshell.bean.LocalNotesBean_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds only static members and keeps no cached state, so each builder() call rebuilds the whole
 * model from scratch.
 */
public class MyObjectBox {

  /**
   * Returns a BoxStoreBuilder that already knows the model and every entity class; the caller adds
   * any further options and builds the store. The model bytes go in first through the constructor.
   * The registrations after that name the same fourteen entities, in the same order, that
   * getModel() declares.
   */
  public static BoxStoreBuilder builder() {
    // getModel() runs again on every call to builder(), creating a new ModelBuilder each time.
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    // Each __INSTANCE comes from the generated underscore class of its entity. An entity declared
    // in getModel() but not registered here, or registered here but not declared there, leaves the
    // model and the registered classes out of step.
    builder.entity(Audio_.__INSTANCE);
    builder.entity(AudioChapter_.__INSTANCE);
    builder.entity(BaseVideo_.__INSTANCE);
    builder.entity(Book_.__INSTANCE);
    builder.entity(BookChapter_.__INSTANCE);
    builder.entity(BookMarkBean_.__INSTANCE);
    builder.entity(Comic_.__INSTANCE);
    builder.entity(ComicChapter_.__INSTANCE);
    builder.entity(Downoption_.__INSTANCE);
    builder.entity(IPPOOL_.__INSTANCE);
    builder.entity(JegBean_.__INSTANCE);
    builder.entity(VideoChapter_.__INSTANCE);
    // LocalBook and LocalNotesBean come from a different package than the other entities, yet they
    // are registered on the same builder and end up in the same model.
    builder.entity(LocalBook_.__INSTANCE);
    builder.entity(LocalNotesBean_.__INSTANCE);
    return builder;
  }

  /**
   * Produces the model as bytes from a single ModelBuilder in three steps: the highest used ids
   * first, then one build method per entity, then build().
   */
  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // 14 and its uid name the highest entity id in the model, which belongs to JegBean's id(14,
    // 8705284109908426593L). Every id from 1 to 14 is taken exactly once; for example Audio is 1,
    // Book 3, LocalBook 9, IPPOOL 11 and BaseVideo 13.
    modelBuilder.lastEntityId(14, 8705284109908426593L);
    // The model has a single index, Downoption's file_name, whose indexId(1, 5853148535332702906L)
    // repeats this pair, so the two must be changed together.
    modelBuilder.lastIndexId(1, 5853148535332702906L);
    // None of the entities below declares a relation on any property, so no relation id is in use.
    modelBuilder.lastRelationId(0, 0L);
    // The calls run in the same order as the registrations in builder(), not in entity-id order.
    // Audio is 1 and AudioChapter 2, but BaseVideo, third here, has id 13, and JegBean, eleventh
    // here, has id 14.
    buildEntityAudio(modelBuilder);
    buildEntityAudioChapter(modelBuilder);
    buildEntityBaseVideo(modelBuilder);
    buildEntityBook(modelBuilder);
    buildEntityBookChapter(modelBuilder);
    buildEntityBookMarkBean(modelBuilder);
    buildEntityComic(modelBuilder);
    buildEntityComicChapter(modelBuilder);
    buildEntityDownoption(modelBuilder);
    buildEntityIPPOOL(modelBuilder);
    buildEntityJegBean(modelBuilder);
    buildEntityVideoChapter(modelBuilder);
    buildEntityLocalBook(modelBuilder);
    buildEntityLocalNotesBean(modelBuilder);
    // build() is reached only after every build method has closed its entity with entityDone().
    return modelBuilder.build();
  }

  /**
   * Declares the Audio entity with entity id 1 and 29 properties whose ids run 1 to 29 in
   * declaration order.
   */
  private static void buildEntityAudio(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Audio");
    // lastPropertyId repeats the id and uid of the highest-numbered property, isRecommend (29,
    // 6080064099392479967L). Adding a property means moving this marker to the new highest pair.
    entityBuilder.id(1, 4490534169432059676L).lastPropertyId(29, 6080064099392479967L);
    // Every entity method except IPPOOL's sets entity flags 1 right after the ids.
    entityBuilder.flags(1);
    // audio_id is property id 1 and carries flags 129. Each entity's first property gets this same
    // combination, except in Downoption and IPPOOL, where it is 1.
    entityBuilder.property("audio_id", 6).id(1, 3054882003109219823L).flags(129);
    entityBuilder.property("name", 9).id(2, 2758254325979040859L);
    // Throughout the model, every non-id property of type 1, 5 or 6 gets flags 4, and type-9
    // properties get no flags call. Downoption's file_name is the only exception.
    entityBuilder.property("is_vip", 5).id(3, 6943211612275759434L).flags(4);
    entityBuilder.property("is_baoyue", 5).id(4, 4031766351729127186L).flags(4);
    entityBuilder.property("is_collect", 5).id(5, 7540711617648399345L).flags(4);
    entityBuilder.property("cover", 9).id(6, 5350313110159970677L);
    entityBuilder.property("author", 9).id(7, 2930435737092415432L);
    entityBuilder.property("hot_num", 9).id(8, 8845859575818821171L);
    entityBuilder.property("new_chapter", 5).id(9, 6266228460800141068L).flags(4);
    entityBuilder.property("allPercent", 9).id(10, 6807411304441695191L);
    entityBuilder.property("total_chapter", 5).id(11, 2561323597465978703L).flags(4);
    entityBuilder.property("current_chapter_id", 6).id(12, 8805103101395103367L).flags(4);
    entityBuilder.property("chapter_id", 6).id(13, 3681050824033333495L).flags(4);
    entityBuilder.property("current_listen_chapter_id", 6).id(14, 5179242886916750182L).flags(4);
    entityBuilder.property("current_chapter_text", 9).id(15, 8754050256688642156L);
    entityBuilder.property("is_read", 5).id(16, 8517765231268043573L).flags(4);
    entityBuilder.property("current_chapter_displayOrder", 5).id(17, 7089273853137873489L).flags(4);
    entityBuilder.property("current_chapter_listen_displayOrder", 5).id(18, 1067029449600112101L).flags(4);
    entityBuilder.property("Chapter_text", 9).id(19, 905353666556428853L);
    entityBuilder.property("description", 9).id(20, 7479388464422746946L);
    entityBuilder.property("BookselfPosition", 5).id(21, 1106143998308963088L).flags(4);
    entityBuilder.property("language", 9).id(22, 332164452118536851L);
    entityBuilder.property("display_label", 9).id(23, 3490296433105663428L);
    entityBuilder.property("total_favors", 9).id(24, 1238845311928001677L);
    entityBuilder.property("play_num", 9).id(25, 212897425361024257L);
    entityBuilder.property("finished", 9).id(26, 753844176691138617L);
    entityBuilder.property("down_chapters", 5).id(27, 7340327197527249817L).flags(4);
    entityBuilder.property("speed", 9).id(28, 5609698753824351921L);
    entityBuilder.property("isRecommend", 1).id(29, 6080064099392479967L).flags(4);

    // Closes Audio on the shared ModelBuilder, so the next modelBuilder.entity(...) call in
    // getModel() starts a fresh entity; every build method ends the same way.
    entityBuilder.entityDone();
  }

  /**
   * Declares AudioChapter with entity id 2 and 20 properties, where declaration order and property
   * id differ for one entry.
   */
  private static void buildEntityAudioChapter(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AudioChapter");
    // lastPropertyId(20, ...) points at created_at, which is declared fourth but holds the highest
    // id.
    entityBuilder.id(2, 3308552289711848185L).lastPropertyId(20, 1530766040222291186L);
    entityBuilder.flags(1);
    // chapter_id is the id property here (flags 129), while audio_id on the next line is an
    // ordinary long with flags 4 and no index.
    entityBuilder.property("chapter_id", 6).id(1, 3532217105446199524L).flags(129);
    entityBuilder.property("audio_id", 6).id(2, 4234252492237753012L).flags(4);
    entityBuilder.property("is_read", 5).id(3, 6535041064422017827L).flags(4);
    // created_at sits between is_read (3) and read_progress (4) yet holds id 20. The explicit
    // id(...) call sets the number, not the position in the list, and ids 1 to 20 are each used
    // once.
    entityBuilder.property("created_at", 6).id(20, 1530766040222291186L).flags(4);
    entityBuilder.property("read_progress", 6).id(4, 5725726765059761944L).flags(4);
    entityBuilder.property("chapter_title", 9).id(5, 374793175406588586L);
    entityBuilder.property("content", 9).id(6, 7290593704183213395L);
    entityBuilder.property("duration_time", 9).id(7, 5473979557062357607L);
    entityBuilder.property("play_num", 9).id(8, 3378168778114040019L);
    entityBuilder.property("update_time", 9).id(9, 4730169685985048884L);
    entityBuilder.property("duration_second", 5).id(10, 1628890148340994937L).flags(4);
    entityBuilder.property("display_order", 5).id(11, 5087586377979293819L).flags(4);
    entityBuilder.property("is_vip", 5).id(12, 2216313908050240277L).flags(4);
    entityBuilder.property("can_read", 5).id(13, 9129992614296198521L).flags(4);
    entityBuilder.property("is_preview", 5).id(14, 3838643447331552521L).flags(4);
    entityBuilder.property("size", 5).id(15, 2486336343144776758L).flags(4);
    entityBuilder.property("last_chapter", 6).id(16, 8263614214104451255L).flags(4);
    entityBuilder.property("next_chapter", 6).id(17, 1242227494131197800L).flags(4);
    entityBuilder.property("status", 5).id(18, 3399853638857008522L).flags(4);
    entityBuilder.property("path", 9).id(19, 7673465895373881784L);

    entityBuilder.entityDone();
  }

  /**
   * Declares BaseVideo with entity id 13 and 18 properties, with video_id as its id property.
   */
  private static void buildEntityBaseVideo(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BaseVideo");
    // The marker names description (18), which is declared last; id 17 belongs to resource2_url,
    // declared fifth.
    entityBuilder.id(13, 5830928653771134630L).lastPropertyId(18, 6329437759202466492L);
    entityBuilder.flags(1);
    entityBuilder.property("video_id", 6).id(1, 1663354482199932962L).flags(129);
    entityBuilder.property("chapter_id", 6).id(2, 2024882262955570276L).flags(4);
    entityBuilder.property("next_chapter", 6).id(3, 5247595018719616229L).flags(4);
    entityBuilder.property("resource_url", 9).id(4, 2594433803525140343L);
    // resource2_url carries id 17 although it follows resource_url (id 4). The properties after it
    // continue from 5, so ids and list order drift apart from here to the end.
    entityBuilder.property("resource2_url", 9).id(17, 3401714007944114641L);
    entityBuilder.property("source_id", 6).id(5, 3807223092885705157L).flags(4);
    entityBuilder.property("downStartTime", 6).id(6, 131137322993616115L).flags(4);
    entityBuilder.property("video_name", 9).id(7, 4526348560598905030L);
    entityBuilder.property("Chapter_text", 9).id(8, 8763962004859336072L);
    entityBuilder.property("cover", 9).id(9, 1738144942075228336L);
    entityBuilder.property("down_price", 5).id(10, 4740660046504209016L).flags(4);
    entityBuilder.property("horizontal_cover", 9).id(11, 3431125429339125412L);
    entityBuilder.property("down_chapters", 5).id(12, 7945051562100121587L).flags(4);
    entityBuilder.property("IsDown", 1).id(13, 1563148849551819027L).flags(4);
    entityBuilder.property("IsMovie", 1).id(14, 6719032848791660629L).flags(4);
    entityBuilder.property("total_chapter", 5).id(15, 8156976638548345509L).flags(4);
    entityBuilder.property("type", 5).id(16, 7086463599292721755L).flags(4);
    entityBuilder.property("description", 9).id(18, 6329437759202466492L);

    entityBuilder.entityDone();
  }

  /**
   * Declares Book with entity id 3 and 27 properties numbered 1 to 27 in order. LocalBook further
   * down declares the same names, type codes, flags and property ids, but every uid differs.
   */
  private static void buildEntityBook(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Book");
    // 27 and its uid match isLocal, the last property declared.
    entityBuilder.id(3, 7326341420991106774L).lastPropertyId(27, 2386021578369033041L);
    entityBuilder.flags(1);
    entityBuilder.property("book_id", 6).id(1, 4735418768559045566L).flags(129);
    entityBuilder.property("name", 9).id(2, 3674660328680479125L);
    entityBuilder.property("is_collect", 5).id(3, 5977342467339730685L).flags(4);
    entityBuilder.property("cover", 9).id(4, 1169188558521097107L);
    entityBuilder.property("author", 9).id(5, 3172399334202541839L);
    entityBuilder.property("new_chapter", 5).id(6, 3923131962936967385L).flags(4);
    entityBuilder.property("allPercent", 9).id(7, 7231295184582805793L);
    entityBuilder.property("total_chapter", 5).id(8, 7344014729443542593L).flags(4);
    entityBuilder.property("current_chapter_id", 6).id(9, 1972902482288700155L).flags(4);
    entityBuilder.property("chapter_id", 6).id(10, 421516769366954659L).flags(4);
    entityBuilder.property("current_chapter_id_hasData", 6).id(11, 8072576455815674468L).flags(4);
    entityBuilder.property("current_chapter_text", 9).id(12, 7116892077086080404L);
    entityBuilder.property("current_listen_chapter_id", 6).id(13, 5362786396143393911L).flags(4);
    entityBuilder.property("is_read", 5).id(14, 7438401815580379450L).flags(4);
    entityBuilder.property("current_chapter_displayOrder", 5).id(15, 2704215795550112758L).flags(4);
    entityBuilder.property("current_chapter_listen_displayOrder", 5).id(16, 4710672535042451732L).flags(4);
    entityBuilder.property("Chapter_text", 9).id(17, 2007802349486038843L);
    entityBuilder.property("description", 9).id(18, 7394405013273918616L);
    entityBuilder.property("BookselfPosition", 5).id(19, 5695268751623262425L).flags(4);
    entityBuilder.property("language", 9).id(20, 4554593917168322683L);
    entityBuilder.property("speed", 9).id(21, 5486381494215628400L);
    entityBuilder.property("isRecommend", 1).id(22, 3043243443981924171L).flags(4);
    entityBuilder.property("author_id", 6).id(23, 2213799036361536893L).flags(4);
    entityBuilder.property("author_name", 9).id(24, 5583318520518241832L);
    entityBuilder.property("author_avatar", 9).id(25, 2836183007554595234L);
    entityBuilder.property("author_note", 9).id(26, 7093395424715426314L);
    entityBuilder.property("isLocal", 1).id(27, 2386021578369033041L).flags(4);

    entityBuilder.entityDone();
  }

  /**
   * Declares BookChapter with entity id 4 and 21 properties numbered in order. chapter_id is the
   * id property, and book_id (id 10) is a plain long with flags 4, so the model gives no index on
   * it.
   */
  private static void buildEntityBookChapter(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BookChapter");
    // lastPropertyId(21, ...) matches group_id, the last property declared.
    entityBuilder.id(4, 3245958141799585736L).lastPropertyId(21, 390160610595108340L);
    entityBuilder.flags(1);
    entityBuilder.property("chapter_id", 6).id(1, 4198828447375728641L).flags(129);
    entityBuilder.property("chapter_title", 9).id(2, 2635426581636586780L);
    entityBuilder.property("is_vip", 5).id(3, 7999935339661704358L).flags(4);
    entityBuilder.property("display_order", 5).id(4, 3584448610840855692L).flags(4);
    entityBuilder.property("is_preview", 5).id(5, 3358546045814612017L).flags(4);
    entityBuilder.property("is_read", 5).id(6, 503392056525992915L).flags(4);
    entityBuilder.property("update_time", 9).id(7, 1972792013199389215L);
    entityBuilder.property("next_chapter", 6).id(8, 3634056651340023099L).flags(4);
    entityBuilder.property("last_chapter", 6).id(9, 3122533939607772783L).flags(4);
    entityBuilder.property("book_id", 6).id(10, 7706017194905584075L).flags(4);
    entityBuilder.property("chapteritem_begin", 6).id(11, 7069821657600768094L).flags(4);
    entityBuilder.property("chapter_path", 9).id(12, 6297026511976152865L);
    entityBuilder.property("chapter_text", 9).id(13, 6114166169186547608L);
    entityBuilder.property("PagePos", 5).id(14, 8686838875525659599L).flags(4);
    entityBuilder.property("author_note", 9).id(15, 445911453589236053L);
    entityBuilder.property("comment_num", 9).id(16, 9196377509912926161L);
    entityBuilder.property("ticket_num", 9).id(17, 8840683395670930973L);
    entityBuilder.property("reward_num", 9).id(18, 9386136676809224L);
    entityBuilder.property("chapter_price", 9).id(19, 3697927480692717064L);
    entityBuilder.property("vip_note", 9).id(20, 32082822604003607L);
    entityBuilder.property("group_id", 5).id(21, 390160610595108340L).flags(4);

    entityBuilder.entityDone();
  }

  /**
   * Declares BookMarkBean with entity id 5 and eight properties. mark_id is the id property, while
   * book_id and chapter_id are ordinary longs with no index or relation.
   */
  private static void buildEntityBookMarkBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BookMarkBean");
    // The marker 8 with its uid matches coordinate, the last declared property.
    entityBuilder.id(5, 732102358361297301L).lastPropertyId(8, 7673418391937054805L);
    entityBuilder.flags(1);
    entityBuilder.property("mark_id", 6).id(1, 4874128188113645201L).flags(129);
    entityBuilder.property("book_id", 6).id(2, 286597332719465044L).flags(4);
    entityBuilder.property("chapter_id", 6).id(3, 6637112810950768406L).flags(4);
    entityBuilder.property("addTime", 6).id(4, 6118406469666222351L).flags(4);
    entityBuilder.property("title", 9).id(5, 7965873189412928986L);
    entityBuilder.property("content", 9).id(6, 3058458312055834718L);
    entityBuilder.property("position", 5).id(7, 7498034471691575310L).flags(4);
    entityBuilder.property("coordinate", 5).id(8, 7673418391937054805L).flags(4);

    entityBuilder.entityDone();
  }

  /**
   * Declares Comic with entity id 6 and 18 properties in id order. comic_id is the id property,
   * and lastPropertyId matches isRecommend (18).
   */
  private static void buildEntityComic(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Comic");
    entityBuilder.id(6, 5388620268091201483L).lastPropertyId(18, 1062870973018906568L);
    entityBuilder.flags(1);
    entityBuilder.property("comic_id", 6).id(1, 600418428952881574L).flags(129);
    entityBuilder.property("name", 9).id(2, 2238428806574018703L);
    entityBuilder.property("vertical_cover", 9).id(3, 6337138311400819315L);
    entityBuilder.property("total_chapters", 5).id(4, 3461161557187045244L).flags(4);
    entityBuilder.property("new_chapter", 5).id(5, 5594375856907831284L).flags(4);
    entityBuilder.property("description", 9).id(6, 459303817239604926L);
    entityBuilder.property("is_collect", 5).id(7, 7521964808307371674L).flags(4);
    entityBuilder.property("author", 9).id(8, 7793864086009075404L);
    entityBuilder.property("current_chapter_id", 6).id(9, 7121682562293450567L).flags(4);
    entityBuilder.property("chapter_id", 6).id(10, 8398015500594330260L).flags(4);
    entityBuilder.property("is_read", 5).id(11, 2616897955963632565L).flags(4);
    entityBuilder.property("current_display_order", 5).id(12, 4617946683857896931L).flags(4);
    entityBuilder.property("current_chapter_name", 9).id(13, 5908388090394942125L);
    entityBuilder.property("Chapter_text", 9).id(14, 7022636197479684519L);
    entityBuilder.property("last_chapter_time", 9).id(15, 6280329251196883409L);
    entityBuilder.property("down_chapters", 5).id(16, 7246886984724299529L).flags(4);
    entityBuilder.property("BookselfPosition", 5).id(17, 4168278625795902118L).flags(4);
    entityBuilder.property("isRecommend", 1).id(18, 1062870973018906568L).flags(4);

    entityBuilder.entityDone();
  }

  /**
   * Declares ComicChapter with entity id 7 and 19 properties in id order, ending with can_read
   * (19), which the lastPropertyId marker repeats.
   */
  private static void buildEntityComicChapter(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ComicChapter");
    entityBuilder.id(7, 8126478578419486174L).lastPropertyId(19, 4047018394043462483L);
    entityBuilder.flags(1);
    entityBuilder.property("chapter_id", 6).id(1, 3900628208822550438L).flags(129);
    // comic_id here is an ordinary long with flags 4, unlike in Comic, where it is the id
    // property.
    entityBuilder.property("comic_id", 6).id(2, 1273283348834135819L).flags(4);
    entityBuilder.property("chapter_title", 9).id(3, 561837997451155999L);
    entityBuilder.property("subtitle", 9).id(4, 5028247043222335257L);
    entityBuilder.property("small_cover", 9).id(5, 583770747361129608L);
    entityBuilder.property("display_order", 5).id(6, 7086102539214371435L).flags(4);
    entityBuilder.property("is_vip", 5).id(7, 8020294415868295683L).flags(4);
    entityBuilder.property("is_preview", 5).id(8, 4327224948420636364L).flags(4);
    entityBuilder.property("updated_at", 9).id(9, 7388087568138120668L);
    entityBuilder.property("last_chapter", 6).id(10, 3340015085746044528L).flags(4);
    entityBuilder.property("next_chapter", 6).id(11, 7527909386728646885L).flags(4);
    entityBuilder.property("display_label", 9).id(12, 4974939849228961875L);
    entityBuilder.property("ComicChapterPath", 9).id(13, 4858886497012163366L);
    entityBuilder.property("IsRead", 1).id(14, 7214904153646605439L).flags(4);
    entityBuilder.property("ImagesText", 9).id(15, 2737790933814558503L);
    entityBuilder.property("current_read_img_order", 5).id(16, 1061093602607133854L).flags(4);
    entityBuilder.property("current_read_img_image_id", 9).id(17, 7232095118056918852L);
    entityBuilder.property("downStatus", 5).id(18, 6465078899496156810L).flags(4);
    entityBuilder.property("can_read", 5).id(19, 4047018394043462483L).flags(4);

    entityBuilder.entityDone();
  }

  /**
   * Declares Downoption with entity id 8 and 17 properties. It is the only entity with an index,
   * and the only one besides IPPOOL whose id property gets flags 1.
   */
  private static void buildEntityDownoption(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Downoption");
    entityBuilder.id(8, 2594394377707033761L).lastPropertyId(17, 2803023190913025786L);
    entityBuilder.flags(1);
    // The id property here is named id and gets flags 1, instead of the 129 that the other
    // entities' first properties carry.
    entityBuilder.property("id", 6).id(1, 6744680761047601908L).flags(1);
    entityBuilder.property("label", 9).id(2, 4822028170802987747L);
    entityBuilder.property("s_chapter", 6).id(3, 3609139403286647968L).flags(4);
    entityBuilder.property("down_num", 5).id(4, 616097551982339712L).flags(4);
    entityBuilder.property("down_cunrrent_num", 5).id(5, 7192999087368047608L).flags(4);
    // file_name is the only indexed property in the model: flags 2048 plus indexId(1,
    // 5853148535332702906L), the pair getModel() passes to lastIndexId. Any further index needs
    // its own index id and uid, and lastIndexId must be kept at the highest one.
    entityBuilder.property("file_name", 9).id(6, 7701914675326280919L).flags(2048).indexId(1, 5853148535332702906L);
    entityBuilder.property("isdown", 1).id(7, 1822801993434606376L).flags(4);
    entityBuilder.property("book_id", 6).id(8, 3397041430278555302L).flags(4);
    entityBuilder.property("cover", 9).id(9, 3216556113368118641L);
    entityBuilder.property("bookname", 9).id(10, 1850154380787794442L);
    entityBuilder.property("description", 9).id(11, 5392282064520957324L);
    entityBuilder.property("downoption_size", 9).id(12, 8285005468541373457L);
    entityBuilder.property("downoption_date", 6).id(13, 1254093011709289904L).flags(4);
    entityBuilder.property("start_order", 5).id(14, 3305782162078726306L).flags(4);
    entityBuilder.property("end_order", 5).id(15, 2530226464334878747L).flags(4);
    entityBuilder.property("showHead", 1).id(16, 4395055508539212876L).flags(4);
    // downTime (17) is the last property, matching lastPropertyId(17, 2803023190913025786L) above.
    entityBuilder.property("downTime", 6).id(17, 2803023190913025786L).flags(4);

    entityBuilder.entityDone();
  }

  /**
   * Declares IPPOOL with entity id 11 and two properties: IPPOOL_id as the id with flags 1, and
   * IPPOOL_address.
   */
  private static void buildEntityIPPOOL(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IPPOOL");
    // Unlike every other entity method, no entityBuilder.flags(...) call follows the ids here.
    entityBuilder.id(11, 7068758067735431516L).lastPropertyId(2, 4105053942209407295L);
    entityBuilder.property("IPPOOL_id", 6).id(1, 455283521180374328L).flags(1);
    entityBuilder.property("IPPOOL_address", 9).id(2, 4105053942209407295L);

    entityBuilder.entityDone();
  }

  /**
   * Declares JegBean with entity id 14, the highest in the model and the pair getModel() passes to
   * lastEntityId. It has two properties: hashCode_id, the id with flags 129, and base64.
   */
  private static void buildEntityJegBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("JegBean");
    entityBuilder.id(14, 8705284109908426593L).lastPropertyId(2, 1259563002650181485L);
    entityBuilder.flags(1);
    entityBuilder.property("hashCode_id", 6).id(1, 1504507315439662547L).flags(129);
    entityBuilder.property("base64", 9).id(2, 1259563002650181485L);

    entityBuilder.entityDone();
  }

  /**
   * Declares LocalBook with entity id 9, mirroring Book property for property but with its own
   * uids, so the two are separate entities despite identical names.
   */
  private static void buildEntityLocalBook(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LocalBook");
    // As in Book, 27 and its uid match isLocal, though the uid here differs from Book's.
    entityBuilder.id(9, 2719066540925224875L).lastPropertyId(27, 6253343374624463783L);
    entityBuilder.flags(1);
    entityBuilder.property("book_id", 6).id(1, 1469505721371839831L).flags(129);
    entityBuilder.property("name", 9).id(2, 6811045621563585837L);
    entityBuilder.property("is_collect", 5).id(3, 4749235186566985036L).flags(4);
    entityBuilder.property("cover", 9).id(4, 5513741778228446646L);
    entityBuilder.property("author", 9).id(5, 6704851386117951265L);
    entityBuilder.property("new_chapter", 5).id(6, 6842186619338431329L).flags(4);
    entityBuilder.property("allPercent", 9).id(7, 1218891687109939241L);
    entityBuilder.property("total_chapter", 5).id(8, 3920253462667623317L).flags(4);
    entityBuilder.property("current_chapter_id", 6).id(9, 1107680312962227386L).flags(4);
    entityBuilder.property("chapter_id", 6).id(10, 1251025706308578319L).flags(4);
    entityBuilder.property("current_chapter_id_hasData", 6).id(11, 3587639185674321759L).flags(4);
    entityBuilder.property("current_chapter_text", 9).id(12, 8409640459891528208L);
    entityBuilder.property("current_listen_chapter_id", 6).id(13, 5543436431899317043L).flags(4);
    entityBuilder.property("is_read", 5).id(14, 118415674659652872L).flags(4);
    entityBuilder.property("current_chapter_displayOrder", 5).id(15, 1722924271150544960L).flags(4);
    entityBuilder.property("current_chapter_listen_displayOrder", 5).id(16, 2666416660598962931L).flags(4);
    entityBuilder.property("Chapter_text", 9).id(17, 891942166859708721L);
    entityBuilder.property("description", 9).id(18, 2640938005959946008L);
    entityBuilder.property("BookselfPosition", 5).id(19, 2217670892064170826L).flags(4);
    entityBuilder.property("language", 9).id(20, 4185253532344395860L);
    entityBuilder.property("speed", 9).id(21, 2257936440733119413L);
    entityBuilder.property("isRecommend", 1).id(22, 2673209518312118866L).flags(4);
    entityBuilder.property("author_id", 6).id(23, 2551073922367012292L).flags(4);
    entityBuilder.property("author_name", 9).id(24, 4318948811446992771L);
    entityBuilder.property("author_avatar", 9).id(25, 6079642702429419202L);
    entityBuilder.property("author_note", 9).id(26, 8023416275352904082L);
    entityBuilder.property("isLocal", 1).id(27, 6253343374624463783L).flags(4);

    entityBuilder.entityDone();
  }

  /**
   * Declares LocalNotesBean with entity id 10 and six properties in id order, ending with day_id
   * (6).
   */
  private static void buildEntityLocalNotesBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LocalNotesBean");
    entityBuilder.id(10, 3827754534643146415L).lastPropertyId(6, 8219665133102431825L);
    entityBuilder.flags(1);
    // book_id is the id property here (flags 129), so this entity holds at most one row per
    // book_id value. In BookChapter and BookMarkBean, by contrast, book_id is an ordinary long.
    entityBuilder.property("book_id", 6).id(1, 773039211026935126L).flags(129);
    entityBuilder.property("frombookTitle", 9).id(2, 3139659336145938983L);
    entityBuilder.property("notesTime", 9).id(3, 2840362518301019339L);
    entityBuilder.property("notesContent", 9).id(4, 6442888393180321970L);
    entityBuilder.property("notesTitle", 9).id(5, 2609100970981648163L);
    entityBuilder.property("day_id", 5).id(6, 8219665133102431825L).flags(4);

    entityBuilder.entityDone();
  }

  /**
   * Declares VideoChapter with entity id 12 and 18 properties, using chapter_id as the id and
   * video_id as a plain long with no index.
   */
  private static void buildEntityVideoChapter(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VideoChapter");
    // lastPropertyId(18, ...) points at resource2_url, not at tag, the last property declared.
    entityBuilder.id(12, 3737904838957063778L).lastPropertyId(18, 4661213953679037048L);
    entityBuilder.flags(1);
    entityBuilder.property("chapter_id", 6).id(1, 403818466989370423L).flags(129);
    entityBuilder.property("video_id", 6).id(2, 6254437068080123507L).flags(4);
    entityBuilder.property("last_chapter", 6).id(3, 955063732588211839L).flags(4);
    entityBuilder.property("next_chapter", 6).id(4, 8503955029530121791L).flags(4);
    entityBuilder.property("mime_type", 9).id(5, 4631504629547739289L);
    entityBuilder.property("seekToInAdvance", 6).id(6, 6615011643799578431L).flags(4);
    entityBuilder.property("title", 9).id(7, 8342189209325645021L);
    entityBuilder.property("cover", 9).id(8, 4690060525075606207L);
    entityBuilder.property("downTime", 6).id(9, 3929676135843061789L).flags(4);
    entityBuilder.property("resource_url", 9).id(10, 4252132993795282336L);
    // resource2_url holds id 18 although it appears between resource_url (10) and resource_local
    // (11), the same layout BaseVideo uses with id 17.
    entityBuilder.property("resource2_url", 9).id(18, 4661213953679037048L);
    entityBuilder.property("resource_local", 9).id(11, 2303476655257476902L);
    // mTaskId is stored as a long with flags 4, like every other type-6 property that is not the
    // id.
    entityBuilder.property("mTaskId", 6).id(12, 8585156094908926034L).flags(4);
    entityBuilder.property("downStatus", 5).id(13, 7626597231600666961L).flags(4);
    entityBuilder.property("down_progress", 5).id(14, 7827590826801413807L).flags(4);
    entityBuilder.property("down_total", 5).id(15, 6406296459072853426L).flags(4);
    entityBuilder.property("play_limit", 5).id(16, 8046056378879117552L).flags(4);
    entityBuilder.property("tag", 9).id(17, 8375038252154212261L);

    entityBuilder.entityDone();
  }
}
