/*
 * Feeds a RecyclerView a flat list of calendar events that mixes section headers with
 * announcements, plus one trailing loading row whenever the list is not empty. setItems replaces
 * or appends the data and reports emptiness through emptyViewOB. getItemViewType picks header,
 * body or loading from the position and each item's isSection flag, and onCreateViewHolder and
 * onBindViewHolder build and fill the matching holder. Announcement holders render HTML text, a
 * posted line, an image or PDF attachment and type labels, and pass expand, delete and image taps
 * to the listener. Expanded state is stored on each AnnouncementData item, so rebinding restores
 * it.
 */
package com.garlavan.staffapp.adapters

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.AnnouncementBodyBinding
import com.garlavan.staffapp.databinding.ListItemBlankBinding
import com.garlavan.staffapp.databinding.ListItemHeaderSectionBinding
import com.garlavan.staffapp.model.announcement.AnnouncementData
import com.garlavan.staffapp.model.calendar.CalendarItemSection
import com.garlavan.staffapp.model.calendar.ICalendarEvent
import com.garlavan.staffapp.repository.listener.AnnouncementsClickListener
import com.garlavan.staffapp.util.AnnouncementListingType
import com.garlavan.staffapp.util.TimeUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class AnnouncementsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list owned by the adapter; setItems copies elements in with addAll, so the caller's
     * list itself is not kept.
     */
    private var items: ArrayList<ICalendarEvent> = ArrayList()
    private var announcementListener: AnnouncementsClickListener? = null
    /**
     * Starts false; after every setItems it holds whether the list is empty. Setting value
     * directly means setItems must run on the main thread.
     */
    val emptyViewOB = MutableLiveData<Boolean>(false)

    /**
     * paginated true appends and false replaces. Example: with 10 items, a paginated call with 5
     * gives 15; a non-paginated call with an empty list gives 0 items, emptyViewOB true and no
     * rows at all.
     */
    fun setItems(events: ArrayList<ICalendarEvent>, paginated: Boolean) {
        if (!paginated)
            items.clear()
        items.addAll(events)
        emptyViewOB.value = items.isEmpty()
        notifyDataSetChanged()

    }

    /**
     * The listener is optional; every tap handler calls it with ?., so taps before this is set do
     * nothing.
     */
    fun setAnnouncementListener(listener: AnnouncementsClickListener) {
        announcementListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Only 0, 1 and 2 come from getItemViewType; any other value yields null and the !! throws
        // NullPointerException.
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ListItemHeaderSectionBinding.inflate(inflater)
                SectionViewHolder(binding)
            }
            VIEW_TYPE_BODY -> {
                val binding = AnnouncementBodyBinding.inflate(inflater)
                AnnouncementViewHolder(binding)
            }
            VIEW_TYPE_LOADING -> {
                val binding = ListItemBlankBinding.inflate(inflater)
                EmptyViewHolder(binding)
            }
            else -> {
                // unlikely to happen
                null
            }
        }!!
    }

    override fun getItemCount(): Int {
        // One extra row for the loading footer: 3 items give 4 rows, with position 3 as the
        // loading row. An empty list gives 0 rows, so no footer is shown.
        return if (items.size > 0) items.size + 1 else 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row falls into the empty else branch and binds nothing.
        if (items.isNotEmpty()) {
            when (holder.itemViewType) {
                // Casts rely on isSection matching the item's real class; a mismatch throws
                // ClassCastException here.
                VIEW_TYPE_HEADER -> {
                    (holder as SectionViewHolder).setData(items[position] as CalendarItemSection)
                }
                VIEW_TYPE_BODY -> {
                    val item = items[position] as AnnouncementData
                    (holder as AnnouncementViewHolder).setData(item, position)
                }
                else -> {
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // position == items.size is tested first, so items[position] is never read past the end
        // for the footer row.
        return when {
            // loading type items
            position == items.size -> VIEW_TYPE_LOADING
            // header type items
            items[position].isSection -> VIEW_TYPE_HEADER
            // announcement body items
            else -> VIEW_TYPE_BODY
        }
    }


    inner class AnnouncementViewHolder(val binding: AnnouncementBodyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * position is captured when the holder is bound and reported unchanged by the expand tap.
         */
        fun setData(announcement: AnnouncementData, position: Int) {

            val creationalDate = announcement.createdAtTimestamp
            var postedByText: String
            // With a timestamp and both creator names the text reads "POSTED ON <time> by
            // <lastName>, <firstName>"; if either name is missing only the time is shown; with no
            // timestamp the line is empty.
            if (creationalDate != null) {
                if (announcement.creator?.firstName == null || announcement.creator?.lastName == null) {
                    // The time comes from TimeUtils.getTimeHMMa and is upper-cased; a null result
                    // makes the !! throw.
                    var time = announcement.createdAtTimestamp?.let { TimeUtils.getTimeHMMa(it) }
                    time = time!!.uppercase()
                    postedByText = "POSTED ON $time"
                } else {
                    var time = TimeUtils.getTimeHMMa(creationalDate)!!.uppercase()
                    postedByText =
                        "POSTED ON " + time + " by " + announcement.creator?.lastName + ", " + announcement.creator?.firstName
                }
            } else {
                postedByText = ""
            }
            // Title and description must be non-null or the !! throws; they are parsed in legacy
            // HTML mode, so markup shows as styled text.
            val announcementName: Spanned =
                HtmlCompat.fromHtml(announcement.title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val announcementDesc: Spanned =
                HtmlCompat.fromHtml(announcement.description!!, HtmlCompat.FROM_HTML_MODE_LEGACY)

            //html handling
            binding.announcementNameTxt.text = (announcementName)
            binding.announcementDescriptionTxt.text = (announcementDesc)
            //date time
            binding.timeTxt.text = postedByText

            //handle view
            toggleExpandView(announcement.isExpanded ?: false)


            //show attachments if any
            var url: String? = null
            // Holders are recycled, so the image, spinner and PDF box are hidden first and shown
            // again only for an attachment of their kind.
            binding.icImage.visibility = View.GONE
            binding.imageLoading.visibility = View.GONE
            binding.announcementPdfContainer.root.visibility = View.GONE
            // url stays null without an attachment and is captured by the PDF and image tap
            // handlers below.
            announcement.attachment?.let { attachment ->
                url = attachment.url
                // The extension keeps its dot and comes from the last one: "report.final.PDF"
                // gives ".PDF". A name without a dot gives "", which takes the image path.
                var extension = ""
                attachment.name?.also {
                    if (!it.isNullOrEmpty()) {
                        val dotIndex = it.lastIndexOf(".")
                        if (dotIndex >= 0) {
                            extension = it.substring(dotIndex)
                        }
                    }
                }
                // The match ignores case and only needs ".pdf" somewhere in the extension, so
                // ".PDF" and ".pdfx" both take the PDF path.
                if (extension.contains(".pdf", true)) {
                    //pdf type
                    binding.announcementPdfContainer.root.visibility = View.VISIBLE
                    binding.icImage.visibility = View.GONE
                    binding.announcementPdfContainer.announcementPdfTxt.text = attachment.name
                } else {
                    binding.announcementPdfContainer.root.visibility = View.GONE
                    // A non-PDF attachment shows an image only when its url is non-empty;
                    // otherwise no attachment view is shown.
                    url.apply {
                        if (!this.isNullOrEmpty()) { //image type
                            binding.icImage.visibility = View.VISIBLE
                            loadImage(this)
                        }
                    }
                }
            }

            // Holders are recycled, so an announcement without a type shows no label.
            binding.lblCe.visibility = View.GONE
            binding.lblFe.visibility = View.GONE
            // A CE type shows only lblCe, an FE type shows only lblFe, and any other non-empty
            // type shows both labels.
            announcement.type?.let { type ->
                if (!type.isNullOrEmpty()) {
                    if (type == AnnouncementListingType.CE_ANNOUNCEMENT.type) {
                        binding.lblCe.visibility = View.VISIBLE
                        binding.lblFe.visibility = View.GONE
                    } else if (type == AnnouncementListingType.FE_ANNOUNCEMENT.type) {
                        binding.lblCe.visibility = View.GONE
                        binding.lblFe.visibility = View.VISIBLE
                    } else {
                        binding.lblCe.visibility = View.VISIBLE
                        binding.lblFe.visibility = View.VISIBLE
                    }
                }
            }

            // Flips the flag stored on the item, redraws this holder at once, then reports the new
            // state and the bound position.
            binding.expandTxt.setOnClickListener {
                announcement.isExpanded = !(announcement.isExpanded ?: false)
                toggleExpandView(announcement.isExpanded ?: false)
                announcementListener?.onExpandClick(
                    announcement.isExpanded ?: false,
                    position
                )
            }

            binding.icDelete.setOnClickListener {
                announcementListener?.onDeleteClick(announcement)
            }

            // The attachment url is percent-encoded so its own ? and & stay inside the viewer's
            // url parameter. If encoding throws, the raw url is used instead.
            binding.announcementPdfContainer.root.setOnClickListener { //open pdf in online viewer
                val pdfUrl: String? = url
                var fileUrl: String? = null
                try {
                    fileUrl = URLEncoder.encode(pdfUrl, "utf-8")
                } catch (e: UnsupportedEncodingException) {
                    Log.d("URLEncoder", "Error encoding pdf $pdfUrl")
                    e.printStackTrace()
                }
                if (fileUrl == null) {
                    fileUrl = pdfUrl
                }
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://docs.google.com/gview?url=$fileUrl")
                )
                // Started from the row's context; it needs an installed app that can handle
                // ACTION_VIEW of an https link.
                binding.root.context.startActivity(intent)
            }

            // The image's transition name comes from the announcement type, and onImageClick
            // receives this same view.
            ViewCompat.setTransitionName(binding.icImage, announcement.type)

            binding.icImage.setOnClickListener {
                // The image is visible only when a non-empty url was found, so this tap only
                // happens when url is set.
                announcementListener?.onImageClick(url!!, binding.icImage)
            }

            binding.icImage.setOnLongClickListener {
                announcementListener?.onImageDownload(
                    url!!,
                    "",
                    binding.icImage
                )
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }

        }

        /**
         * Expanded allows up to 1000 description lines and 10 title lines and shows the tags and
         * delete button. Collapsed caps both to 2 lines and hides them, so delete can only be
         * tapped while expanded.
         */
        private fun toggleExpandView(isExpanded: Boolean) {
            if (isExpanded) {
                binding.expandTxt.text = "Collapse"
                binding.announcementDescriptionTxt.maxLines = 1000
                binding.announcementNameTxt.maxLines = 10
                binding.tagView.visibility = View.VISIBLE
                binding.icDelete.visibility = View.VISIBLE
            } else {
                binding.expandTxt.text = "Expand"
                binding.announcementDescriptionTxt.maxLines = 2
                binding.announcementNameTxt.maxLines = 2
                binding.tagView.visibility = View.GONE
                binding.icDelete.visibility = View.GONE
            }
        }

        /**
         * Shows the spinner and image, then loads with Glide caching to disk and a placeholder.
         * Both listener callbacks hide the spinner and return false, so Glide still places the
         * result or error into the view itself.
         */
        private fun loadImage(url: String) {

            binding.imageLoading.visibility = View.VISIBLE
            binding.icImage.visibility = View.VISIBLE

            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide.with(binding.icImage.context).load(url).apply(options)
                .placeholder(R.drawable.attachment_placeholder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imageLoading.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imageLoading.visibility = View.GONE
                        return false
                    }

                })
                .into(binding.icImage)
        }

    }


    /**
     * Holder for the trailing loading row; it binds no data.
     */
    inner class EmptyViewHolder(binding: ListItemBlankBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SectionViewHolder(private val binding: ListItemHeaderSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(section: CalendarItemSection) {
            // Header rows ignore long presses, and the listener is cleared on each bind.
            binding.root.isLongClickable = false
            binding.root.setOnLongClickListener(null)
            binding.headerDateText.text = section.title.uppercase()
        }
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; they only need
     * to be distinct.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_BODY = 1
        private const val VIEW_TYPE_LOADING = 2
    }
}
